/*
 * Binds the filter choices, each with a round icon loaded by Glide and a name. Selection is shown
 * twice: the name is drawn in full dark grey or faded, and the selector view takes the item's
 * selected state.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.ShotFilterBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.CircleImageView;

import video.jiujiu.palyer.R;

public class ShotFilterAdapter extends StkProviderMultiAdapter<ShotFilterBean> {

    public ShotFilterAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(108));

        addItemProvider(new ShotFilterProvider());
    }

    public class ShotFilterProvider extends BaseItemProvider<ShotFilterBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_filter;
        }

        @Override
        public void convert(BaseViewHolder helper, ShotFilterBean item) {
            CircleImageView ivPicFilterShowImage = helper.getView(R.id.ivPicFilterShowImage);
            // Glide takes whatever the bean returns as the icon, for example a path or resource
            // id.
            Glide.with(getContext()).load(item.getShotFilterIcon()).into(ivPicFilterShowImage);
            helper.setText(R.id.tvPicFilterName, item.getShotFilterName());

            if (item.isSelected()) {
                // #333333 is opaque; #66333333 is the same grey at alpha 0x66, about 40 percent,
                // so unselected names look faded.
                helper.setTextColor(R.id.tvPicFilterName, Color.parseColor("#333333"));
            } else {
                helper.setTextColor(R.id.tvPicFilterName, Color.parseColor("#66333333"));
            }

            // Uses the view's selected state, so the drawable chosen for the selector follows the
            // item.
            helper.getView(R.id.ivPicFilterSelector).setSelected(item.isSelected());
        }
    }
}

/*
 * Binds the speed choices, showing each title and marking the current one. A selected title is
 * opaque dark grey and others are the same grey faded. The selector view's selected state follows
 * the item's flag.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.SpeedBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import video.jiujiu.palyer.R;

public class SpeedAdapter extends StkProviderMultiAdapter<SpeedBean> {
    public SpeedAdapter() {
        // Set through the base constructor; its meaning lies in StkProviderMultiAdapter.
        super(4);
        addItemProvider(new StkEmptyProvider<>(80));

        addItemProvider(new SpeedProvider());
    }

    public class SpeedProvider extends BaseItemProvider<SpeedBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_speed;
        }

        @Override
        public void convert(BaseViewHolder helper, SpeedBean item) {
            helper.setText(R.id.tvSpeedName, item.getSpeedTitle());

            if (item.isSelected()) {
                // The alpha byte 0x66 in #66333333 leaves about 40 percent opacity for unselected
                // items.
                helper.setTextColor(R.id.tvSpeedName, Color.parseColor("#333333"));
            } else {
                helper.setTextColor(R.id.tvSpeedName, Color.parseColor("#66333333"));
            }

            helper.getView(R.id.ivSpeedSelector).setSelected(item.isSelected());
        }
    }
}

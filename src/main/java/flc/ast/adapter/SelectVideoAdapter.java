/*
 * Binds picker results as video thumbnails. Unlike the folder-based adapters, each row's data
 * comes from a SelectMediaEntity: its path for the Glide thumbnail, its checked flag for the
 * selector and its stored duration for the time label. The selector is always visible in this
 * adapter.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

import video.jiujiu.palyer.R;

public class SelectVideoAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public SelectVideoAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(162));

        addItemProvider(new SelectVideoProvider());
    }


    public class SelectVideoProvider extends BaseItemProvider<SelectMediaEntity> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public void convert(BaseViewHolder helper, SelectMediaEntity item) {
            RoundImageView ivSelectVideoImage = helper.getView(R.id.ivSelectVideoImage);
            Glide.with(getContext()).load(item.getPath()).into(ivSelectVideoImage);
            // Uses isChecked, the picker's own flag, rather than a separate selected field.
            helper.getView(R.id.ivSelectVideoSelector).setSelected(item.isChecked());
            // Duration comes from the entity, so no file is read here; 5,000 ms shows as 00:05.
            helper.setText(R.id.tvSelectVideoTime, TimeUtils.millis2String(item.getDuration(), "mm:ss"));
        }
    }
}

/*
 * Binds VideoFilterBean items to RecyclerView rows through a provider-based multi-type adapter.
 * The constructor registers an empty provider first and then VideoFilterItemProvider. That
 * provider inflates item_video_filter and, for each bean, loads the icon with Glide, shows the
 * name and reflects the selected flag in two places. The flag is read from the bean on every bind,
 * so after a bean's flag changes the row only redraws once the adapter is notified.
 */
package flc.ast.adapter;

import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.VideoFilterBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.CircleImageView;

import video.jiujiu.palyer.R;

public class VideoFilterAdapter extends StkProviderMultiAdapter<VideoFilterBean> {
    public VideoFilterAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(128));
        addItemProvider(new VideoFilterItemProvider());
    }

    public class VideoFilterItemProvider extends BaseItemProvider<VideoFilterBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_filter;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, VideoFilterBean videoFilterBean) {
            CircleImageView circleImageView = baseViewHolder.getView(R.id.ivPicFilterShowImage);
            Glide.with(getContext()).load(videoFilterBean.getFilterIcon()).into(circleImageView);
            baseViewHolder.setText(R.id.tvPicFilterName, videoFilterBean.getFilterName());
            if (videoFilterBean.isSelected()) {
                baseViewHolder.setTextColor(R.id.tvPicFilterName, Color.parseColor("#333333"));
            } else {
                // Same #333333 gray with alpha 0x66 (about 40% opacity), so names of unselected
                // filters look dimmed.
                baseViewHolder.setTextColor(R.id.tvPicFilterName, Color.parseColor("#66333333"));
            }
            // Sets the view's selected state from the bean, so any state-dependent drawable on it
            // follows the same flag as the text color.
            baseViewHolder.getView(R.id.ivPicFilterSelector).setSelected(videoFilterBean.isSelected());
        }
    }
}

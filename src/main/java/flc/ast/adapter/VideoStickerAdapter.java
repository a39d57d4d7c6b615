/*
 * Shows sticker thumbnails in a RecyclerView through a provider-based multi-type adapter. An empty
 * provider is registered first, then VideoStickerItemProvider. That provider inflates
 * item_video_sticker and loads each StickerBean's icon into a single ImageView with Glide. No text
 * or selection state is bound, so rows differ only by their image.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.StickerBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import video.jiujiu.palyer.R;

public class VideoStickerAdapter extends StkProviderMultiAdapter<StickerBean> {
    public VideoStickerAdapter() {
        super(1);
        addItemProvider(new StkEmptyProvider<>(79));
        addItemProvider(new VideoStickerItemProvider());
    }

    public class VideoStickerItemProvider extends BaseItemProvider<StickerBean> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_video_sticker;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, StickerBean stickerBean) {
            ImageView imageView = baseViewHolder.getView(R.id.ivPicStickerShowImage);
            Glide.with(getContext()).load(stickerBean.getStickerIcon()).into(imageView);
        }
    }
}

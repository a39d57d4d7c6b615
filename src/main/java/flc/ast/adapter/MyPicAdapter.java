/*
 * Shows picture thumbnails in a grid-style multi-type adapter with one item type. Glide loads each
 * item's file path into a rounded image. A selector mirrors the item's selected flag, and the
 * public selectMode decides whether the selector is shown.
 */
package flc.ast.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FolderBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.view.RoundImageView;

import video.jiujiu.palyer.R;

public class MyPicAdapter extends StkProviderMultiAdapter<FolderBean> {
    /**
     * Read on each bind; rows redraw before a change shows.
     */
    public int selectMode;

    public MyPicAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(162));

        addItemProvider(new MyPicProvider());
    }

    public class MyPicProvider extends BaseItemProvider<FolderBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_pic;
        }

        @Override
        public void convert(BaseViewHolder helper, FolderBean item) {
            RoundImageView ivMyPicItemImage = helper.getView(R.id.ivSelectPicImage);
            Glide.with(getContext()).load(item.getFolderPath()).into(ivMyPicItemImage);
            // The selected state is set even while the selector is hidden, so it is already right
            // when it appears.
            helper.getView(R.id.ivSelectPicSelector).setSelected(item.isSelected());
            // setGone hides on true, so selectMode 1 hides the selector and every other value
            // shows it.
            helper.setGone(R.id.ivSelectPicSelector, selectMode == 1);
        }
    }
}

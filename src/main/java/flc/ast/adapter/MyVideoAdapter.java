/*
 * Shows video thumbnails with their lengths for a grid-style multi-type adapter. Glide loads a
 * frame from each item's path, and the duration read from the file is shown as mm:ss. A selector
 * follows the item's selected flag and is hidden when the public selectMode is 1.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FolderBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.view.RoundImageView;

import video.jiujiu.palyer.R;

public class MyVideoAdapter extends StkProviderMultiAdapter<FolderBean> {

    /**
     * Read only in convert; after changing it, redraw the rows.
     */
    public int selectMode;

    public MyVideoAdapter() {
        super(3);
        addItemProvider(new StkEmptyProvider<>(162));

        addItemProvider(new MyVideoProvider());
    }


    public class MyVideoProvider extends BaseItemProvider<FolderBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_select_video;
        }

        @Override
        public void convert(BaseViewHolder helper, FolderBean item) {
            RoundImageView ivMyVideoImage = helper.getView(R.id.ivSelectVideoImage);
            Glide.with(getContext()).load(item.getFolderPath()).into(ivMyVideoImage);
            helper.getView(R.id.ivSelectVideoSelector).setSelected(item.isSelected());
            // Reads the duration from the file on each bind; 61,000 ms shows as 01:01.
            helper.setText(R.id.tvSelectVideoTime, TimeUtils.millis2String(MediaUtil.getDuration(item.getFolderPath()), "mm:ss"));

            // setGone(..., true) hides it, so only selectMode 1 hides the selector.
            helper.setGone(R.id.ivSelectVideoSelector, selectMode == 1);
        }
    }
}

/*
 * Binds audio file rows whose look depends on the public selectMode field. Each bind reads the
 * file's duration from its path and shows it as mm:ss. With selectMode 1 the row shows a play icon
 * that follows the item's selected flag. Any other mode shows a selector whose selected state
 * follows that flag instead.
 */
package flc.ast.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.FolderBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.MediaUtil;

import video.jiujiu.palyer.R;

public class MyAudioAdapter extends StkProviderMultiAdapter<FolderBean> {
    /**
     * Read only inside convert, so changing it takes effect only after the rows are redrawn.
     */
    public int selectMode;

    public MyAudioAdapter() {
        addItemProvider(new StkEmptyProvider<>(93));

        addItemProvider(new MyAudioProvider());
    }

    public class MyAudioProvider extends BaseItemProvider<FolderBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_audio;
        }

        @Override
        public void convert(BaseViewHolder helper, FolderBean item) {
            helper.setText(R.id.tvMyAudioName, item.getFolderName());
            // The duration is read from the file on every bind; 125,000 ms shows as 02:05.
            helper.setText(R.id.tvMyAudioTime, TimeUtils.millis2String(MediaUtil.getDuration(item.getFolderPath()), "mm:ss"));

            // setGone(id, true) hides a view, so mode 1 shows the play icon and hides the
            // selector.
            if (selectMode == 1) {
                helper.setGone(R.id.ivMyAudioPlay, false);
                helper.setGone(R.id.ivMyAudioSelector, true);
                if (item.isSelected()) {
                    helper.setImageResource(R.id.ivMyAudioPlay, R.drawable.aazantin);
                } else {
                    helper.setImageResource(R.id.ivMyAudioPlay, R.drawable.aabof);
                }
            } else {
                // Every other mode reverses this: play icon hidden, selector shown with the item's
                // selected state.
                helper.setGone(R.id.ivMyAudioPlay, true);
                helper.setGone(R.id.ivMyAudioSelector, false);
                helper.getView(R.id.ivMyAudioSelector).setSelected(item.isSelected());
               }
        }
    }
}

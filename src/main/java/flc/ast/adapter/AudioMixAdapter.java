/*
 * Binds audio-mix rows for a multi-type adapter. It registers an empty-state provider and one row
 * provider of type 1. That provider shows each item's name and time strings as given and picks the
 * play icon from the item's selected flag.
 */
package flc.ast.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.AudioMixBean;

import stark.common.basic.adaptermutil.StkEmptyProvider;
import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

import video.jiujiu.palyer.R;

public class AudioMixAdapter extends StkProviderMultiAdapter<AudioMixBean> {
    public AudioMixAdapter() {
        // Empty-state provider built with this fixed value.
        addItemProvider(new StkEmptyProvider<>(93));

        addItemProvider(new AudioMixProvider());
    }

    public class AudioMixProvider extends BaseItemProvider<AudioMixBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_audio_mix;
        }

        @Override
        public void convert(BaseViewHolder helper, AudioMixBean item) {
            // Time is shown as the bean's own string, with no formatting here.
            helper.setText(R.id.tvAudioMixName, item.getAudioMixName());
            helper.setText(R.id.tvAudioMixTime, item.getAudioMixTime());

            // One icon for selected items and another for the rest; a caller must refresh the row
            // after flipping the flag.
            if (item.isSelected()) {
                helper.setImageResource(R.id.ivAudioMixPlay, R.drawable.aazantin);
            } else {
                helper.setImageResource(R.id.ivAudioMixPlay, R.drawable.aabof);
            }
        }
    }
}

/*
 * Abstract ViewDataBinding base for an audio-mix item; its constructor accepts two image views and
 * two text views and passes the component, root view and field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAudioMixBinding extends ViewDataBinding {

    public ItemAudioMixBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivAudioMixDelete, ImageView ivAudioMixPlay, TextView tvAudioMixName, TextView tvAudioMixTime) {
        super(bindingComponent, root, localFieldCount);

    }
}

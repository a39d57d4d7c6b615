/*
 * Abstract data binding base for the audio mix screen. It holds final references to the bottom
 * container, the add, back and confirm buttons and the track list, each assigned once from the
 * constructor. A concrete subclass locates these views and passes them in; no binding variables
 * are declared here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAudioMixBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout addAudioBottomContainer;
    @NonNull
    public final ImageView ivAudioMixAdd;
    @NonNull
    public final ImageView ivAudioMixBack;
    @NonNull
    public final ImageView ivAudioMixConfirm;
    @NonNull
    public final RecyclerView rvAudioMix;

    public ActivityAudioMixBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout addAudioBottomContainer, ImageView ivAudioMixAdd, ImageView ivAudioMixBack, ImageView ivAudioMixConfirm, RecyclerView rvAudioMix) {
        // localFieldCount goes to ViewDataBinding, which sizes its observable-field tracking from
        // it.
        super(bindingComponent, view, localFieldCount);
        this.addAudioBottomContainer = addAudioBottomContainer;
        this.ivAudioMixAdd = ivAudioMixAdd;
        this.ivAudioMixBack = ivAudioMixBack;
        this.ivAudioMixConfirm = ivAudioMixConfirm;
        this.rvAudioMix = rvAudioMix;
    }
}

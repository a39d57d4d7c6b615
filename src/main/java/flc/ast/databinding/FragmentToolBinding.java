/*
 * Holds typed references to the tools tab layout: a container and six images, two named for audio
 * tools and four for picture tools. A concrete subclass locates them in the inflated layout and
 * hands them to the constructor, which stores each in a public final field; ToolFragment attaches
 * its click listener to all six.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the tools tab.
 */
public abstract class FragmentToolBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivToolAudioExtract;
    @NonNull
    public final ImageView ivToolAudioMix;
    @NonNull
    public final ImageView ivToolPicFrame;
    @NonNull
    public final ImageView ivToolPicNineGrid;
    @NonNull
    public final ImageView ivToolPicTailor;
    @NonNull
    public final ImageView ivToolPicText;

    /**
     * All six images share the ImageView type, so the order of the arguments alone decides which
     * field gets which view.
     */
    public FragmentToolBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, ImageView ivToolAudioExtract, ImageView ivToolAudioMix, ImageView ivToolPicFrame, ImageView ivToolPicNineGrid, ImageView ivToolPicTailor, ImageView ivToolPicText) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.ivToolAudioExtract = ivToolAudioExtract;
        this.ivToolAudioMix = ivToolAudioMix;
        this.ivToolPicFrame = ivToolPicFrame;
        this.ivToolPicNineGrid = ivToolPicNineGrid;
        this.ivToolPicTailor = ivToolPicTailor;
        this.ivToolPicText = ivToolPicText;
    }
}

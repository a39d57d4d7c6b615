/*
 * Stores the picture frame screen's views as final fields set once in the constructor.
 * ActivityPicFrameBindingImpl supplies them from the layout. Screen code reaches the frame, the
 * image and the colour and size controls by name.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the picture frame screen, named after their layout ids. The background of
 * flPicFrame is the frame colour.
 */
public abstract class ActivityPicFrameBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final FrameLayout flPicFrame;
    @NonNull
    public final ImageView ivFrameColor;
    @NonNull
    public final ImageView ivFrameImage;
    @NonNull
    public final ImageView ivFrameSize;
    @NonNull
    public final ImageView ivPicFrameBack;
    @NonNull
    public final ImageView ivPicFrameConfirm;
    @NonNull
    public final RecyclerView rvPicFrameColor;
    /**
     * The only SeekBar among the fields; ActivityPicFrameBindingImpl takes it from slot 9.
     */
    @NonNull
    public final SeekBar sbPicFrameSize;

    /**
     * Parameters follow alphabetical field order. The three ivFrame fields come before the two
     * ivPicFrame ones, so the five ImageViews must be matched by name; a swap would compile but
     * would bind the wrong view.
     */
    public ActivityPicFrameBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, FrameLayout flPicFrame, ImageView ivFrameColor, ImageView ivFrameImage, ImageView ivFrameSize, ImageView ivPicFrameBack, ImageView ivPicFrameConfirm, RecyclerView rvPicFrameColor, SeekBar sbPicFrameSize) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.flPicFrame = flPicFrame;
        this.ivFrameColor = ivFrameColor;
        this.ivFrameImage = ivFrameImage;
        this.ivFrameSize = ivFrameSize;
        this.ivPicFrameBack = ivPicFrameBack;
        this.ivPicFrameConfirm = ivPicFrameConfirm;
        this.rvPicFrameColor = rvPicFrameColor;
        this.sbPicFrameSize = sbPicFrameSize;
    }
}

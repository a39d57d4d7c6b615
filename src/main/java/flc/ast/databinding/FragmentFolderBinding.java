/*
 * Holds typed references to the folders tab layout: a container and four images that
 * FolderFragment makes clickable. A concrete subclass finds the views in the inflated layout and
 * passes them to the constructor, which keeps each in a public final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the folders tab.
 */
public abstract class FragmentFolderBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ImageView ivFolderAudio;
    @NonNull
    public final ImageView ivFolderPicture;
    @NonNull
    public final ImageView ivFolderPrivate;
    @NonNull
    public final ImageView ivFolderVideo;

    public FragmentFolderBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout container, ImageView ivFolderAudio, ImageView ivFolderPicture, ImageView ivFolderPrivate, ImageView ivFolderVideo) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.ivFolderAudio = ivFolderAudio;
        this.ivFolderPicture = ivFolderPicture;
        this.ivFolderPrivate = ivFolderPrivate;
        this.ivFolderVideo = ivFolderVideo;
    }
}

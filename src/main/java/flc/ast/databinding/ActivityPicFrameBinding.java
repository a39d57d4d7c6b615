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
 * Holds the views of the picture frame screen. The single-letter names follow the order of the
 * layout ids: a container, b frame (its background is the frame colour), c colour option, d picture
 * inside the frame, e width option, f back, g confirm, h colour list, i width seek bar.
 */
public abstract class ActivityPicFrameBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final FrameLayout b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final ImageView e;
    @NonNull
    public final ImageView f;
    @NonNull
    public final ImageView g;
    @NonNull
    public final RecyclerView h;
    @NonNull
    public final SeekBar i;

    /**
     * The views arrive in parameter order, which the Impl class fills from its index map.
     */
    public ActivityPicFrameBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout a, FrameLayout b, ImageView c, ImageView d, ImageView e, ImageView f, ImageView g, RecyclerView h, SeekBar i) {
        super(bindingComponent, view, localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}

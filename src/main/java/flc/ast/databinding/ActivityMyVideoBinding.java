package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of the saved video grid screen. The single-letter names follow the order of the
 * layout ids: a container, b bottom bar, c back, d select, e no-data image, f list, g delete,
 * h download, i encrypt, j select all.
 */
public abstract class ActivityMyVideoBinding extends ViewDataBinding {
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
    public final RecyclerView f;
    @NonNull
    public final TextView g;
    @NonNull
    public final TextView h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;

    /**
     * The views arrive in parameter order, which the Impl class fills from its index map.
     */
    public ActivityMyVideoBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout a, FrameLayout b, ImageView c, ImageView d, ImageView e, RecyclerView f, TextView g, TextView h, TextView i, TextView j) {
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
        this.j = j;
    }
}

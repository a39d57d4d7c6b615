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
 * Holds the views of the vault screen. The single-letter names follow the order of the layout
 * ids: a container, b bottom bar, c add, d audio tab, e back, f picture tab, g select, h video tab,
 * i no-data image, j audio list, k picture list, l video list, m delete, n download, o select all.
 */
public abstract class ActivityMyPrivateBinding extends ViewDataBinding {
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
    public final ImageView h;
    @NonNull
    public final ImageView i;
    @NonNull
    public final RecyclerView j;
    @NonNull
    public final RecyclerView k;
    @NonNull
    public final RecyclerView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView n;
    @NonNull
    public final TextView o;

    /**
     * The views arrive in parameter order, which the Impl class fills from its index map.
     */
    public ActivityMyPrivateBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout a, FrameLayout b, ImageView c, ImageView d, ImageView e, ImageView f, ImageView g, ImageView h, ImageView i, RecyclerView j, RecyclerView k, RecyclerView l, TextView m, TextView n, TextView o) {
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
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}

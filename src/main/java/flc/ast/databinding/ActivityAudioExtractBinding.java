package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the audio extract / mix result screen. The single-letter names follow
 * the order of the layout ids: a container, b back, c confirm, d play, e seek bar, f end time,
 * g name, h size, i start time, j title.
 */
public abstract class ActivityAudioExtractBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout a;
    @NonNull
    public final ImageView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final SeekBar e;
    @NonNull
    public final TextView f;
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
    public ActivityAudioExtractBinding(Object bindingComponent, View view, int localFieldCount, RelativeLayout a, ImageView b, ImageView c, ImageView d, SeekBar e, TextView f, TextView g, TextView h, TextView i, TextView j) {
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

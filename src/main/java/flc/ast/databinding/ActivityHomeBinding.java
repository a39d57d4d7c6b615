/*
 * Stores the start screen's views as final fields set once in the constructor.
 * ActivityHomeBindingImpl finds these views in the inflated layout and passes them in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the start screen: six video tools, two tabs and the tab content.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    /**
     * The only container among the fields; the eight TextViews after it are the six tools and two
     * tabs.
     */
    @NonNull
    public final FrameLayout flHomeContent;
    @NonNull
    public final TextView tvHomeFolder;
    @NonNull
    public final TextView tvHomeTool;
    @NonNull
    public final TextView tvHomeVideoFilter;
    @NonNull
    public final TextView tvHomeVideoInverted;
    @NonNull
    public final TextView tvHomeVideoSpeed;
    @NonNull
    public final TextView tvHomeVideoSticker;
    @NonNull
    public final TextView tvHomeVideoTailor;
    @NonNull
    public final TextView tvHomeVideoText;

    /**
     * Parameters are in alphabetical order of field name. That is why ActivityHomeBindingImpl
     * passes bindings[7] first: flHomeContent sorts first, though it holds the seventh slot in
     * layout order.
     */
    public ActivityHomeBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout flHomeContent, TextView tvHomeFolder, TextView tvHomeTool, TextView tvHomeVideoFilter, TextView tvHomeVideoInverted, TextView tvHomeVideoSpeed, TextView tvHomeVideoSticker, TextView tvHomeVideoTailor, TextView tvHomeVideoText) {
        super(bindingComponent, view, localFieldCount);
        this.flHomeContent = flHomeContent;
        this.tvHomeFolder = tvHomeFolder;
        this.tvHomeTool = tvHomeTool;
        this.tvHomeVideoFilter = tvHomeVideoFilter;
        this.tvHomeVideoInverted = tvHomeVideoInverted;
        this.tvHomeVideoSpeed = tvHomeVideoSpeed;
        this.tvHomeVideoSticker = tvHomeVideoSticker;
        this.tvHomeVideoTailor = tvHomeVideoTailor;
        this.tvHomeVideoText = tvHomeVideoText;
    }
}

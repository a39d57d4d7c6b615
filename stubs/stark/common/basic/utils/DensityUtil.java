/*
 * Stand-in for the stark common library's DensityUtil (not served by any registry): screen size in
 * pixels.
 */
package stark.common.basic.utils;

import android.content.Context;

public class DensityUtil {

    /** Screen width in px. */
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in px. */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

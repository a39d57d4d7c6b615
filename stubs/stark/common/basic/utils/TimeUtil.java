/*
 * Stand-in for the stark common library's TimeUtil (not served by any registry): time text.
 */
package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    /** Milliseconds as "mm:ss" (minutes keep counting past 59). */
    public static String getMmss(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}

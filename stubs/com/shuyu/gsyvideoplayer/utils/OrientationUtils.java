/*
 * Stand-in for the GSY video player library's OrientationUtils (not served by any registry):
 * switches the activity between landscape and portrait.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;

    /** The player is not needed: the activity's orientation is what changes. */
    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    /** Toggles the requested orientation: landscape becomes portrait, anything else landscape. */
    public void resolveByClick() {
        int current = activity.getRequestedOrientation();
        boolean landscape = current == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || current == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || current == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        activity.setRequestedOrientation(landscape
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}

/*
 * Stand-in for the bottom track view library's slider listener (short name "a"; not served by any
 * registry). Every call gets: the clip duration (ms), offset = the time (ms) under the left slider,
 * startTimeValue = the time (ms) under the right slider, the track width (px) and the x (px) of
 * the left slider's right edge.
 */
package com.banshengyanyu.bottomtrackviewlib.interfaces;

public interface a {
    void clipLeftSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance);

    void clipRightSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance);

    void cropFirstLeftSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance);

    void cropFirstRightSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance);

    void cropSecondLeftSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance);

    void cropSecondRightSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance);

    void splitFirstSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance);

    void splitSecondSliderChange(long duration, long offset, long startTimeValue, long trackWidth, long leftSliderRightDistance);
}

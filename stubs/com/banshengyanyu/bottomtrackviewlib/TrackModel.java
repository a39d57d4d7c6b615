/*
 * Stand-in for the bottom track view library's TrackModel (not served by any registry): the modes
 * of the clip track view.
 */
package com.banshengyanyu.bottomtrackviewlib;

public class TrackModel {

    /** How the clip track is used; OPERATION = the user edits it. */
    public enum ClipVideoMode {
        OPERATION
    }

    /** What the track edits; CLIP = one kept range between two sliders. */
    public enum ClipMode {
        CLIP
    }
}

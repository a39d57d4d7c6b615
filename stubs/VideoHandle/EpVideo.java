/*
 * Stand-in for the video-editing library's VideoHandle.EpVideo (not served by any registry):
 * a source video with the edits EpEditor.exec applies to it (ffmpeg filters, drawn pictures, a clip).
 */
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    private final String videoPath;
    private final List<String> filters = new ArrayList<>();
    private final List<EpDraw> draws = new ArrayList<>();
    private boolean clipped;
    private float clipStart;
    private float clipDuration;

    public EpVideo(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /** Adds a picture drawn over the whole video; pictures are drawn in the order added. */
    public EpVideo addDraw(EpDraw draw) {
        draws.add(draw);
        return this;
    }

    /** Adds a plain ffmpeg video filter chain (for example "hue=s=0" or "negate"). */
    public EpVideo addFilter(String ffmpegVideoFilter) {
        if (ffmpegVideoFilter != null && ffmpegVideoFilter.trim().length() > 0) {
            filters.add(ffmpegVideoFilter.trim());
        }
        return this;
    }

    /** Keeps only durationSec seconds starting at startSec. */
    public EpVideo clip(float startSec, float durationSec) {
        clipped = true;
        clipStart = Math.max(0f, startSec);
        clipDuration = durationSec;
        return this;
    }

    public List<String> getFilters() {
        return filters;
    }

    public List<EpDraw> getDraws() {
        return draws;
    }

    public boolean isClipped() {
        return clipped;
    }

    public float getClipStart() {
        return clipStart;
    }

    public float getClipDuration() {
        return clipDuration;
    }
}

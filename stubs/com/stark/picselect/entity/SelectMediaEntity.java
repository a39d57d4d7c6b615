/*
 * Stand-in for the picture-select library's SelectMediaEntity (not served by any registry): one
 * image or video found in MediaStore, with a checked flag for pickers.
 */
package com.stark.picselect.entity;

public class SelectMediaEntity {
    private final String path;
    private final long duration;
    private boolean checked;

    /**
     * @param path     the file path
     * @param duration the play length in ms (0 for images)
     */
    public SelectMediaEntity(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

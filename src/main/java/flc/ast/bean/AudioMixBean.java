/*
 * Mutable holder for one audio track in a mix list: its file path, display name and duration text,
 * plus the selection flag inherited from SelBean. All three values are stored as the strings they
 * are given.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class AudioMixBean extends SelBean {
    private String audioMixName;
    private String audioMixPath;
    private String audioMixTime;

    /**
     * Arguments come path first, then name, then time, unlike the field order; since all three are
     * String, swapping them still compiles.
     */
    public AudioMixBean(String audioMixPath, String audioMixName, String audioMixTime) {
        this.audioMixPath = audioMixPath;
        this.audioMixName = audioMixName;
        this.audioMixTime = audioMixTime;
    }

    public String getAudioMixName() {
        return this.audioMixName;
    }

    public String getAudioMixPath() {
        return this.audioMixPath;
    }

    public String getAudioMixTime() {
        return this.audioMixTime;
    }

    public void setAudioMixName(String audioMixName) {
        this.audioMixName = audioMixName;
    }

    public void setAudioMixPath(String audioMixPath) {
        this.audioMixPath = audioMixPath;
    }

    public void setAudioMixTime(String audioMixTime) {
        this.audioMixTime = audioMixTime;
    }
}

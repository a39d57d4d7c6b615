/*
 * Stand-in for the video-editing library's VideoHandle.EpAudio (not served by any registry):
 * one audio (or video with sound) file given to EpEditor.audioMix.
 */
package VideoHandle;

public class EpAudio {
    private final String audioPath;

    public EpAudio(String audioPath) {
        this.audioPath = audioPath;
    }

    public String getAudioPath() {
        return audioPath;
    }
}

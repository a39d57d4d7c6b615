/*
 * Stand-in for the stark common library's AudioFormat (not served by any registry): the audio
 * container an editor writes, with the file extension that goes with it.
 */
package stark.common.basic.media.audio;

public enum AudioFormat {
    MP3("mp3");

    private final String extension;

    AudioFormat(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }
}

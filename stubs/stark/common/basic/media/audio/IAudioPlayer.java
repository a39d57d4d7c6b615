/*
 * Stand-in for the stark common library's IAudioPlayer (not served by any registry): a simple
 * audio player with a listener for play state and play time.
 */
package stark.common.basic.media.audio;

public interface IAudioPlayer {

    void setListener(IListener listener);

    /** Plays the file from its start. */
    void play(String path);

    void pause();

    void resume();

    /** Stops playing and frees the player. */
    void stop();

    boolean isPlaying();

    interface IListener {
        void onPlayChange(boolean isPlaying);

        /** Both values in milliseconds. */
        void onUpdatePlayTime(int curPlayTime, int totalDuration);
    }
}

/*
 * Stand-in for the stark common library's AudioPlayerImpl (not served by any registry): an
 * IAudioPlayer on android.media.MediaPlayer; listener calls arrive on the main thread.
 */
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

public class AudioPlayerImpl implements IAudioPlayer {
    private static final long UPDATE_INTERVAL_MS = 500;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private boolean prepared;
    private IListener listener;

    private final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            reportTime();
            if (isPlaying()) {
                mainHandler.postDelayed(this, UPDATE_INTERVAL_MS);
            }
        }
    };

    @Override
    public void setListener(IListener listener) {
        this.listener = listener;
    }

    @Override
    public void play(String path) {
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mainHandler.removeCallbacks(updateTask);
                        reportTime();
                        reportPlayChange(false);
                    }
                });
            }
            prepared = false;
            player.reset();
            player.setDataSource(path);
            player.prepare();
            prepared = true;
            player.start();
            reportPlayChange(true);
            startUpdates();
        } catch (Exception e) {
            e.printStackTrace();
            stop();
            reportPlayChange(false);
        }
    }

    @Override
    public void pause() {
        if (!isPlaying()) {
            return;
        }
        try {
            player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mainHandler.removeCallbacks(updateTask);
        reportPlayChange(false);
        reportTime();
    }

    @Override
    public void resume() {
        if (player == null || !prepared || isPlaying()) {
            return;
        }
        try {
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        reportPlayChange(true);
        startUpdates();
    }

    @Override
    public void stop() {
        mainHandler.removeCallbacks(updateTask);
        if (player == null) {
            return;
        }
        boolean wasPlaying = isPlaying();
        try {
            player.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        player = null;
        prepared = false;
        if (wasPlaying) {
            reportPlayChange(false);
        }
    }

    @Override
    public boolean isPlaying() {
        if (player == null || !prepared) {
            return false;
        }
        try {
            return player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /** Reports the time now and then about every 500 ms while playing. */
    private void startUpdates() {
        mainHandler.removeCallbacks(updateTask);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            updateTask.run();
        } else {
            mainHandler.post(updateTask);
        }
    }

    private void reportTime() {
        if (player == null || !prepared) {
            return;
        }
        final int cur;
        final int total;
        try {
            cur = player.getCurrentPosition();
            total = player.getDuration();
        } catch (IllegalStateException e) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUpdatePlayTime(cur, total);
                }
            }
        });
    }

    private void reportPlayChange(final boolean playing) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayChange(playing);
                }
            }
        });
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}

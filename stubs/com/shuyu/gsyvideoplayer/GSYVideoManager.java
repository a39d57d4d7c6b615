/*
 * Stand-in for the GSY video player library's GSYVideoManager (not served by any registry): keeps
 * the players that were set up so they can all be released at once.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static final List<WeakReference<StandardGSYVideoPlayer>> PLAYERS = new ArrayList<>();

    /** Called by a player in setUp. */
    public static synchronized void register(StandardGSYVideoPlayer player) {
        for (WeakReference<StandardGSYVideoPlayer> ref : PLAYERS) {
            if (ref.get() == player) {
                return;
            }
        }
        PLAYERS.add(new WeakReference<>(player));
    }

    /** Stops and releases every player that was set up. */
    public static void releaseAllVideos() {
        List<WeakReference<StandardGSYVideoPlayer>> players;
        synchronized (GSYVideoManager.class) {
            players = new ArrayList<>(PLAYERS);
            PLAYERS.clear();
        }
        for (WeakReference<StandardGSYVideoPlayer> ref : players) {
            StandardGSYVideoPlayer player = ref.get();
            if (player != null) {
                player.release();
            }
        }
    }
}

// Stand-in for the BetterVideoPlayer library's player callback.
package com.halilibo.bettervideoplayer;

public interface BetterVideoPlayerCallback {
    void onStarted(BetterVideoPlayer player);

    void onPaused(BetterVideoPlayer player);

    void onPrepared(BetterVideoPlayer player);

    void onPreparing(BetterVideoPlayer player);

    void onCompletion(BetterVideoPlayer player);

    void onError(BetterVideoPlayer player, Exception e);

    void onToggleControls(BetterVideoPlayer player, boolean controlsVisible);

    /** Buffered percentage. */
    void onBuffering(int percent);
}

// Stand-in for the BetterVideoPlayer library's player callback, under the names this app calls.
package com.halilibo.bettervideoplayer;

public interface a_2 {
    /** Playback started. */
    void a(BetterVideoPlayer player);

    /** Playback paused. */
    void b(BetterVideoPlayer player);

    /** The source is prepared. */
    void c(BetterVideoPlayer player);

    /** The source is being prepared. */
    void d(BetterVideoPlayer player);

    /** Playback completed. */
    void e(BetterVideoPlayer player);

    /** Playback failed. */
    void a(BetterVideoPlayer player, Exception e);

    /** The controls were shown or hidden. */
    void a(BetterVideoPlayer player, boolean controlsVisible);

    /** Buffered percentage. */
    void b_(int percent);
}

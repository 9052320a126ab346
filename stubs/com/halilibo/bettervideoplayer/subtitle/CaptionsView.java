// Stand-in for the BetterVideoPlayer library's captions view, under the names this app calls: only its subtitle format enum.
package com.halilibo.bettervideoplayer.subtitle;

public class CaptionsView {

    /** Subtitle formats. */
    public enum a {
        SUBRIP
    }
}

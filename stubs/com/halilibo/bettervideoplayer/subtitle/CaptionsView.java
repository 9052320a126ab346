// Stand-in for the BetterVideoPlayer library's captions view: only its subtitle format enum.
package com.halilibo.bettervideoplayer.subtitle;

public class CaptionsView {

    /** Subtitle formats. */
    public enum CMime {
        SUBRIP
    }
}

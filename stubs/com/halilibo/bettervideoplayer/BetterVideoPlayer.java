// Stand-in for the BetterVideoPlayer library's player view, under the names this app calls; it hands on to android.widget.VideoView.
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.halilibo.bettervideoplayer.subtitle.CaptionsView;

public class BetterVideoPlayer extends FrameLayout {
    private VideoView video;
    private Toolbar toolbar;
    private a_2 callback;
    private Uri captionsSource;

    public BetterVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        video = new VideoView(context);
        addView(video, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        toolbar = new Toolbar(context);
        toolbar.setBackgroundColor(Color.argb(160, 0, 0, 0));
        toolbar.setTitleTextColor(Color.WHITE);
        addView(toolbar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        video.setOnPreparedListener(mp -> {
            mp.setOnBufferingUpdateListener((m, percent) -> {
                if (callback != null) {
                    callback.b_(percent);
                }
            });
            if (callback != null) {
                callback.c(this);
            }
            video.start();
            if (callback != null) {
                callback.a(this);
            }
        });
        video.setOnCompletionListener(mp -> {
            if (callback != null) {
                callback.e(this);
            }
        });
        video.setOnErrorListener((mp, what, extra) -> {
            if (callback != null) {
                callback.a(this, new Exception("Playback error " + what + " (" + extra + ")"));
            }
            return true;
        });
    }

    public void setCallback(a_2 callback) {
        this.callback = callback;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /** Prepares the URI and plays it once prepared. */
    public void setSource(Uri source) {
        if (callback != null) {
            callback.d(this);
        }
        video.setVideoURI(source);
    }

    /** Sets the subtitle source. */
    public void a(Uri source, CaptionsView.a type) {
        captionsSource = source;
    }

    public Uri getCaptionsSource() {
        return captionsSource;
    }

    /** The window the player plays in; this stand-in draws no controls over it. */
    public void a(Window window) {
    }

    /** This stand-in draws no controls, so there are none to hide. */
    public void setHideControlsOnPlay(boolean hide) {
    }

    /** Pause. */
    public void i() {
        video.pause();
    }

    /** Stop: pause and go back to the start. */
    public void j() {
        video.pause();
        video.seekTo(0);
    }

    /** Reset before a new source. */
    public void k() {
        video.stopPlayback();
    }

    /** Release the media player. */
    public void l() {
        video.stopPlayback();
    }
}

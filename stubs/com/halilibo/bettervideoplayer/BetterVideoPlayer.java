// Stand-in for the BetterVideoPlayer library's player view; it hands on to android.widget.VideoView.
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
    private BetterVideoPlayerCallback callback;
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
                    callback.onBuffering(percent);
                }
            });
            if (callback != null) {
                callback.onPrepared(this);
            }
            video.start();
            if (callback != null) {
                callback.onStarted(this);
            }
        });
        video.setOnCompletionListener(mp -> {
            if (callback != null) {
                callback.onCompletion(this);
            }
        });
        video.setOnErrorListener((mp, what, extra) -> {
            if (callback != null) {
                callback.onError(this, new Exception("Playback error " + what + " (" + extra + ")"));
            }
            return true;
        });
    }

    public void setCallback(BetterVideoPlayerCallback callback) {
        this.callback = callback;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /** Prepares the URI and plays it once prepared. */
    public void setSource(Uri source) {
        if (callback != null) {
            callback.onPreparing(this);
        }
        video.setVideoURI(source);
    }

    /**
     * Only stores the URI for getCaptionsSource, so this stub shows no captions, unlike the
     * library's player, which draws the subtitles over the video.
     */
    public void setCaptions(Uri source, CaptionsView.CMime type) {
        captionsSource = source;
    }

    public Uri getCaptionsSource() {
        return captionsSource;
    }

    /** Swipe gestures over the window; this stand-in has none. */
    public void enableSwipeGestures(Window window) {
    }

    /** This stand-in draws no controls, so there are none to hide. */
    public void setHideControlsOnPlay(boolean hide) {
    }

    /**
     * Pauses the video without calling the callback's onPaused, which this stub never calls,
     * unlike the library's player, which reports each pause to its callback.
     */
    public void pause() {
        video.pause();
    }

    /** Pauses and goes back to the start. */
    public void stop() {
        video.pause();
        video.seekTo(0);
    }

    /** Resets before a new source. */
    public void reset() {
        video.stopPlayback();
    }

    /** Releases the media player. */
    public void release() {
        video.stopPlayback();
    }
}

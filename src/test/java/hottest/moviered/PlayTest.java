/*
 * Opens a channel detail from a fresh main screen, taps its play button and checks which screen
 * starts: the video player for a live_url record, the web player for an embed record. The player
 * test then drives BetterVideoPlayer's quality and caption menus through their list dialogs. It
 * then checks the system UI flags after a tap and confirms that onPaused does not pause the
 * activity. Finally it finishes the screen through the error dialog. The shared steps are play(),
 * which returns the started screen, and choose(), which reads the latest list dialog Robolectric
 * recorded.
 */
package hottest.moviered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.VideoView;

import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 12 and 13: the play button opens the player for live records and the web player for the rest. */
public class PlayTest extends AppTest {

    /**
     * Opens a player toolbar menu item, then clicks row "which" of the list dialog it shows;
     * idle() runs after each step so the dialog exists before it is read and the choice is applied
     * before the caller asserts.
     */
    private static void choose(BetterVideoPlayer player, int menuItem, int which) {
        player.getToolbar().getMenu().performIdentifierAction(menuItem, 0);
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, which, which);
        idle();
    }

    /** Taps play on the detail of a Home record of this URL and type; gives the screen it opens. */
    private static Activity play(String url, String type) throws ClassNotFoundException {
        ChannelDetailActivity detail = DetailTest.open(main(), DetailTest.detail(url, type, ""));
        detail.findViewById(R.id.img_play).performClick();
        return next(detail);
    }

    @Test
    public void playerPlaysSwitchesAndEndsOnError() throws Exception {
        PlayerActivity screen = (PlayerActivity) play("http://127.0.0.1/v?itag=22", "live_url");
        BetterVideoPlayer player = screen.findViewById(R.id.bvp);
        // The VideoView is taken as the player's first child, so the cast depends on the library's
        // view order.
        VideoView video = (VideoView) player.getChildAt(0);
        assertEquals("http://127.0.0.1/v?itag=22", shadowOf(video).getVideoURIString());
        // Before any caption is chosen, the captions source is the bare pastebin prefix with
        // nothing after it.
        assertEquals("https://pastebin.com/raw/", player.getCaptionsSource().toString());
        assertEquals("Movie 1", player.getToolbar().getTitle());

        // Row 1 of the quality list changes only the itag value in the URL, from 22 to 18; row 1
        // of the caption list then points captions at en.srt on the same host.
        choose(player, R.id.menu_quality, 1);
        assertEquals("http://127.0.0.1/v?itag=18", shadowOf(video).getVideoURIString());
        choose(player, R.id.menu_caption, 1);
        assertEquals("http://127.0.0.1/en.srt", player.getCaptionsSource().toString());

        // A tap at the player's centre, then 2400 ms of main-looper time advanced, so that
        // anything the tap scheduled has run before the flags are read.
        player.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, player.getWidth() / 2f, player.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertEquals(1 | 2 | 4 | 256 | 512 | 4096, player.getSystemUiVisibility());

        // Records every pause of the activity, so the empty list below shows that the player's
        // onPaused callback does not pause the activity itself.
        List<Activity> paused = new ArrayList<>();
        screen.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityPaused(Activity activity) { paused.add(activity); }
            public void onActivityCreated(Activity activity, Bundle state) { }
            public void onActivityStarted(Activity activity) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
        screen.onPaused(player);
        assertTrue(paused.isEmpty());

        // An error reported by the VideoView is expected to show a Link Error dialog whose
        // positive button finishes the player screen.
        shadowOf(video).getOnErrorListener().onError(null, 1, 0);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Link Error", shadowOf(error).getTitle());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webPlayerLoadsTheChannelUrl() throws Exception {
        WebViewActivity web = (WebViewActivity) play("http://127.0.0.1/page", "embed");
        // The web player is expected to load the record's URL unchanged.
        assertEquals("http://127.0.0.1/page", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}

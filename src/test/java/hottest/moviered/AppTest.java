package hottest.moviered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import feed.FeedServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Runs the app on documents served by the feed stand-in; AsyncTasks run at once, results come on idle. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static FeedServer feed;

    @BeforeClass
    public static void startFeed() throws IOException {
        feed = new FeedServer(new File("stubs/feed/images"));
    }

    @AfterClass
    public static void stopFeed() {
        feed.stop();
    }

    @Before
    public void useFeed() {
        System.setProperty("feed.address", feed.address());
        feed.serve("");
        feed.requests.clear();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A document from a JSON text written with ' for ". */
    static void serve(String json) {
        feed.serve(json.replace('\'', '"'));
    }

    /** One feed record. */
    static String record(int id, String title) {
        return "{'id':" + id + ",'channel_title':'" + title + "','channel_rating':'7.5','Counter':'12','channel_thumbnail':'poster.png','channel_trailer':'http://127.0.0.1/t'}";
    }

    /** The settings and Home document: the given TXTUP labels, one record a row, the given slides' JSON. */
    static String home(int labels, String slides, String messageUrl) {
        StringBuilder doc = new StringBuilder("{'HOTMOV':{'ikeh':[{'BANNER':'b1','INTERSTITIAL':'i1','ID':'a1'}],"
                + "'cate':[{'cid':7,'category_name':'Drama'}],'SLIDEME':[" + slides + "],"
                + "'msgs_home':[{'msg':'Hello','url':'" + messageUrl + "'}],'TXTUP':[");
        for (int i = 0; i < labels; i++) {
            doc.append(i == 0 ? "" : ",").append("{'nama_text':'Label ").append(i + 1).append("'}");
        }
        doc.append("]");
        for (int row = 0; row < 8; row++) {
            doc.append(",'HOME").append("EEEEEEEEE", 0, row + 1).append("':[").append(record(row + 1, "Movie " + (row + 1))).append("]");
        }
        return doc.append("}}").toString();
    }

    static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The controller of the activity started last. */
    static ActivityController<? extends Activity> started;

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started = controller;
        return controller.get();
    }

    /** The launcher activity, as Android starts it. */
    static Activity launch() throws ClassNotFoundException {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Starts the activity that the given one asked for last. */
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The main screen, reached from the launcher when the splash ends, on the given document. */
    static ActivityHelper main(String document) throws ClassNotFoundException {
        serve(document);
        Activity splash = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return (ActivityHelper) next(splash);
    }

    static ActivityHelper main() throws ClassNotFoundException {
        return main(home(8, "", "*"));
    }

    /** Opens the drawer from the toolbar's button and picks an entry; gives the view then shown in Container. */
    static View drawer(ActivityHelper main, String entry) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        View drawer = main.findViewById(R.id.navigation_view);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        click(drawer, entry);
        assertEquals(View.GONE, drawer.getVisibility());
        return main.getFragmentManager().findFragmentById(R.id.Container).getView();
    }

    /** The texts of the TextViews inside a view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** Clicks the first view inside the given one that shows the text. */
    static void click(View view, String text) {
        assertTrue("no " + text + " in " + texts(view), clickText(view, text));
        idle();
    }

    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) {
                    return v.performClick();
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}

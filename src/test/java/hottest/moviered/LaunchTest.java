/*
 * Checks the launcher: its splash downloads the settings document, stores the ikeh values in
 * TypeLookupDatabase and, after three seconds of main-looper time, finishes and starts the main
 * screen. The tests cover a full document, a later document whose values replace the stored ones,
 * no network, and an empty reply.
 */
package hottest.moviered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import services.database.TypeLookupDatabase;

/** Job 1: the launcher's splash stores the settings feed and opens the main screen by itself. */
public class LaunchTest extends AppTest {

    /**
     * Shared by every test: checks the splash views, advances three seconds, and expects the
     * splash to finish and start ActivityHelper.
     */
    private static Activity splashEnds() throws ClassNotFoundException {
        Activity splash = launch();
        assertNotNull(splash.findViewById(R.id.imageView));
        assertNotNull(splash.findViewById(R.id.txt_splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(splash.isFinishing());
        assertEquals(ActivityHelper.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        return splash;
    }

    @Test
    public void storesTheSettingsAndTheLastRowWins() throws Exception {
        serve(home(8, "", "*"));
        splashEnds();
        TypeLookupDatabase settings = new TypeLookupDatabase(app());
        assertEquals("b1", settings.getIdByType("BANNER"));
        assertEquals("i1", settings.getIdByType("INTERSTITIAL"));
        assertEquals("a1", settings.getIdByType("ID"));
        // A second launch with new ikeh values overwrites the stored BANNER value.
        serve("{'HOTMOV':{'ikeh':[{'BANNER':'b2','INTERSTITIAL':'i2','ID':'a2'}]}}");
        splashEnds();
        assertEquals("b2", settings.getIdByType("BANNER"));
    }

    @Test
    public void offlineToastsAndGoesOn() throws Exception {
        offline();
        splashEnds();
        assertEquals(app().getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
        // Offline, the splash makes no request yet still moves on.
        assertTrue(feed.requests.isEmpty());
    }

    @Test
    public void emptyReplyStoresNothing() throws Exception {
        splashEnds();
        assertEquals(app().getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
        // After an empty reply, a type that was never stored reads as an empty string, not null.
        assertEquals("", new TypeLookupDatabase(app()).getIdByType("BANNER"));
    }
}

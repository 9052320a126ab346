/*
 * Drives the main screen under Robolectric and checks its toolbar, its navigation drawer, the Rate
 * and Share entries and the dialog shown on back. Each test builds its own main screen with
 * main(). Drawer entries are picked by their visible label. Results are read in two ways: from the
 * fragment in the Container view, or from the next activity Robolectric records as started. In the
 * Rate test, checkActivities is on, so an intent only starts once resolve() has registered a
 * handler for it.
 */
package hottest.moviered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Toolbar;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import services.fragments.CategoryFragment;
import services.fragments.GridFragment;
import services.fragments.HomeFragment;
import services.fragments.MovieFragment;

/** Jobs 2 and 16: the main screen's toolbar and drawer; share, rate and leave. */
public class MainScreenTest extends AppTest {

    /**
     * Gives the fragment now in R.id.Container, read through the framework fragment manager; the
     * support FragmentManager stub hands its transactions to that same manager, so replacements
     * made through either show up here.
     */
    private static Object shown(ActivityHelper main) {
        return main.getFragmentManager().findFragmentById(R.id.Container);
    }

    @Test
    public void toolbarSearchAndDrawerEntries() throws Exception {
        ActivityHelper main = main();
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The search item's action view must be the support SearchView, which in the stubs extends
        // the framework SearchView that SearchTest casts to.
        assertTrue(toolbar.getMenu().findItem(R.id.search).getActionView() instanceof SearchView);
        assertEquals(View.GONE, main.findViewById(R.id.banner1).getVisibility());
        assertTrue(shown(main) instanceof HomeFragment);
        // The drawer rows are compared in order, so adding, removing or reordering menu items
        // changes this list; the NavigationView stub makes one TextView per menu item.
        assertEquals(Arrays.asList("Home", "Latest", "Category", "Favourite", "Privacy", "Rate", "Share"),
                texts(main.findViewById(R.id.navigation_view)));
        drawer(main, "Latest");
        assertEquals("Latest", toolbar.getTitle());
        assertTrue(shown(main) instanceof MovieFragment);
        drawer(main, "Category");
        assertTrue(shown(main) instanceof CategoryFragment);
        drawer(main, "Favourite");
        assertEquals("Favourite", toolbar.getTitle());
        assertTrue(shown(main) instanceof GridFragment);
        drawer(main, "Home");
        assertTrue(shown(main) instanceof HomeFragment);
        drawer(main, "Privacy");
        // Privacy starts an activity rather than swapping fragments; getNextStartedActivity takes
        // it off Robolectric's queue, so the Share check below sees only the share intent.
        assertEquals(PrivacyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        drawer(main, "Share");
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the share_msg string followed directly by the package name, with no
        // separator.
        assertEquals(main.getString(R.string.share_msg) + "hottest.moviered", share.getStringExtra(Intent.EXTRA_TEXT));

        // The NavigationView stub keeps its listener in a private field named listener; reading it
        // by reflection lets the test hand the app's listener an item that has no drawer row.
        Field listener = NavigationView.class.getDeclaredField("listener");
        listener.setAccessible(true);
        // The PopupMenu only serves to create a MenuItem with the arbitrary id 12345, and the
        // listener is expected to return true even for it.
        PopupMenu menu = new PopupMenu(main, toolbar);
        assertTrue(((NavigationView.OnNavigationItemSelectedListener) listener.get(main.findViewById(R.id.navigation_view))).onNavigationItemSelected(menu.getMenu().add(0, 12345, 0, "Other")));
    }

    /**
     * Registers a handler for VIEW intents on exactly this address; the package name is the
     * address's first four characters, such as "http" for the web page.
     */
    private static void resolve(ActivityHelper main, String address) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = address.substring(0, 4);
        handler.activityInfo.name = "Viewer";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), handler);
    }

    @Test
    public void rateOpensTheStoreOrItsWebPage() throws Exception {
        ActivityHelper main = main();
        // With checkActivities on, starting an intent that has no registered handler throws
        // ActivityNotFoundException instead of being recorded, so each Rate tap needs a prior
        // resolve().
        shadowOf(main.getApplication()).checkActivities(true);
        String page = "http://play.google.com/store/apps/details?id=hottest.moviered";
        resolve(main, page);
        // At this point only the web page has a handler, and the started intent is expected to
        // carry that http address.
        drawer(main, "Rate");
        assertEquals(page, shadowOf(main).getNextStartedActivity().getDataString());
        resolve(main, "market://details?id=hottest.moviered");
        drawer(main, "Rate");
        assertEquals("market://details?id=hottest.moviered", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        ActivityHelper main = main();
        // Back shows a dialog instead of finishing; the negative button is expected to finish the
        // screen without starting anything.
        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertFalse(main.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // A new main screen is built for the second case, because the first one is already
        // finishing.
        main = main();
        main.onBackPressed();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(main.isFinishing());
        assertEquals("market://details?id=hottest.moviered", shadowOf(main).getNextStartedActivity().getDataString());
    }
}

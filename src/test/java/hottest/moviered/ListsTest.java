/*
 * Checks the list screens reached from the drawer and from the Home buttons: Latest, the category
 * grid, a category's movies and the two channel lists. Each screen fetches its data as it opens,
 * so every test serves the reply first and then opens the screen. The tests check the texts of
 * each row, the extras passed on a tap, back navigation to Home, and the empty view for empty or
 * missing replies.
 */
package hottest.moviered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;

import services.fragments.HomeFragment;

/** Jobs 5 to 8: Latest, the categories, a category's movies and the channel lists. */
public class ListsTest extends AppTest {
    /**
     * Two records, ids 4 and 5, each showing as title, "★7.5" and "12".
     */
    static final String TWO = "{'HOTMOV':[" + record(4, "Alpha") + "," + record(5, "Beta") + "]}";

    /** Opens a drawer entry on the main screen, with the given reply served. */
    static View entry(ActivityHelper main, String entry, String reply) {
        // Served before the drawer entry is picked, because the fragment requests its data as soon
        // as it is shown.
        serve(reply);
        return drawer(main, entry);
    }

    @Test
    public void latestListsRecordsOpensOneAndBackShowsHome() throws Exception {
        ActivityHelper main = main();
        View latest = entry(main, "Latest", TWO);
        assertEquals(Arrays.asList("Alpha", "★7.5", "12", "Beta", "★7.5", "12"), texts(latest.findViewById(R.id.vertical_courses_list)));
        assertEquals(View.GONE, latest.findViewById(R.id.lyt_not_found).getVisibility());
        click(latest, "Beta");
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ChannelDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tap passes id, title and thumbnail as the Id, ChannelName and Image extras.
        assertEquals("5", detail.getStringExtra("Id"));
        assertEquals("Beta", detail.getStringExtra("ChannelName"));
        assertEquals("poster.png", detail.getStringExtra("Image"));
        // Back, sent to the list's own view, brings Home back into Container.
        latest.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertTrue(main.getFragmentManager().findFragmentById(R.id.Container) instanceof HomeFragment);
    }

    @Test
    public void emptyRepliesShowTheEmptyViewAndPartialRepliesKeepTheirRows() throws Exception {
        ActivityHelper main = main();
        assertEquals(View.VISIBLE, entry(main, "Latest", "").findViewById(R.id.lyt_not_found).getVisibility());
        assertEquals(View.VISIBLE, entry(main, "Category", "").findViewById(R.id.lyt_not_found).getVisibility());
        // A record with only an id is left out, while the complete record before it still shows.
        View latest = entry(main, "Latest", "{'HOTMOV':[" + record(4, "Alpha") + ",{'id':5}]}");
        assertEquals(Arrays.asList("Alpha", "★7.5", "12"), texts(latest.findViewById(R.id.vertical_courses_list)));
    }

    @Test
    public void categoryOpensItsMovies() throws Exception {
        ActivityHelper main = main();
        View categories = entry(main, "Category", "{'HOTMOV':[{'cid':3,'category_name':'Comedy','category_image':'poster.png'}]}");
        click(categories, "Comedy");
        // Served after the tap and before next(), which starts the movies screen and runs its
        // request.
        serve(TWO);
        Activity movies = next(main);
        // The category name becomes the screen title, and its cid 3 ends the request.
        assertEquals("Comedy", movies.getTitle());
        assertEquals(Arrays.asList("Alpha", "★7.5", "12", "Beta", "★7.5", "12"), texts(movies.findViewById(R.id.vertical_courses_list)));
        assertTrue(feed.requests.get(feed.requests.size() - 1).contains("3&muveehd=hottest.moviered"));

        click(categories, "Comedy");
        // An empty HOTMOV array shows the empty view.
        serve("{'HOTMOV':[]}");
        assertEquals(View.VISIBLE, next(main).findViewById(R.id.lyt_not_found).getVisibility());
    }

    @Test
    public void channelListsShowTheirRecords() throws Exception {
        ActivityHelper main = main();
        // btn_two opens a channel list, filled from the reply served before next().
        main.findViewById(R.id.btn_two).performClick();
        serve(TWO);
        Activity channels = next(main);
        assertEquals(Arrays.asList("Alpha", "★7.5", "12", "Beta", "★7.5", "12"), texts(channels.findViewById(R.id.vertical_courses_list)));
        assertEquals(View.GONE, channels.findViewById(R.id.lyt_not_found).getVisibility());

        main.findViewById(R.id.btn_one).performClick();
        // An empty body for the btn_one list shows its empty view.
        serve("");
        assertEquals(View.VISIBLE, next(main).findViewById(R.id.lyt_not_found).getVisibility());
    }
}

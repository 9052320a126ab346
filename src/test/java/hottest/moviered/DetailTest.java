/*
 * Checks the record detail screen end to end: a Home record is tapped, the served JSON reply fills
 * the screen, and its buttons are clicked. Each screen is opened through open(), which serves the
 * reply between the tap and the start. The tests cover the text shown, the related row, the
 * quality and URL lists handed to the player, share and trailer links, and what empty replies and
 * an offline network do. Because AsyncTasks run at once, the reply must be served before each
 * detail activity is built.
 */
package hottest.moviered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import services.database.FavouritesDatabase;

/** Job 10: the detail screen of a record tapped on Home, and the quality rule it rests on. */
public class DetailTest extends AppTest {

    /**
     * Builds a one-record detail reply in which only the URL, the type and the related entries
     * vary; every reply carries one English subtitle.
     */
    static String detail(String url, String type, String related) {
        return "{'HOTMOV':[{'id':1,'channel_url':'" + url + "','channel_desc':'<b>Bold</b> words','channel_subtitle':'sub',"
                + "'channel_rating':'8','channel_trailer':'http://127.0.0.1/trailer','Counter':'5','channel_type':'" + type + "',"
                + "'related':[" + related + "],'subtitles':[{'sub_cc':'English','sub_url':'http://127.0.0.1/en.srt'}]}]}";
    }

    /**
     * Related entry with fixed rating 6 and counter 3; the tests expect it to show as title, "★6",
     * "3".
     */
    static String related(int id, String title) {
        return "{'rel_id':" + id + ",'rel_channel_title':'" + title + "','rel_channel_rating':'6','rel_Counter':'3','rel_channel_thumbnail':'poster.png'}";
    }

    /** Taps the first Home record of the main screen and opens its detail on the given reply. */
    static ChannelDetailActivity open(ActivityHelper main, String reply) throws ClassNotFoundException {
        click(main.findViewById(R.id.rv_one), "Movie 1");
        // Served after the tap but before next(), because setup() in next() runs the detail
        // request right away.
        serve(reply);
        return (ChannelDetailActivity) next(main);
    }

    @Test
    public void detailShowsTheRecordAndItsRelatedRow() throws Exception {
        ActivityHelper main = main();
        ChannelDetailActivity detail = open(main, detail("http://127.0.0.1/v?itag=37", "live_url", related(2, "Sequel")));
        assertEquals("Movie 1", texts(detail.findViewById(R.id.txt_channelname)).get(0));
        assertEquals("Bold words", texts(detail.findViewById(R.id.txt_details)).get(0));
        // The last request must end with the record id and then the app's package name as the
        // muveehd parameter.
        assertTrue(feed.requests.get(feed.requests.size() - 1).contains("1&muveehd=hottest.moviered"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lyt_may_you).getVisibility());
        // Related row texts come in order: title, star plus rating, counter.
        assertEquals(Arrays.asList("Sequel", "★6", "3"), texts(detail.findViewById(R.id.Container)));
        detail.findViewById(R.id.image_share).performClick();
        Intent share = shadowOf(detail).getNextStartedActivity();
        // Share text is the share_msg string followed directly by the package name.
        assertEquals(detail.getString(R.string.share_msg) + "hottest.moviered", share.getStringExtra(Intent.EXTRA_TEXT));
        detail.findViewById(R.id.image_downl2).performClick();
        // The download button opens channel_trailer as a view URL.
        assertEquals("http://127.0.0.1/trailer", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void recreatedDetailKeepsItsOwnRelatedRow() throws Exception {
        ActivityHelper main = main();
        open(main, detail("http://127.0.0.1/v.mp4", "live_url", related(2, "Sequel")));
        // Keeps the first screen's controller, since started points at the second screen once
        // open() runs again.
        ActivityController<? extends Activity> firstScreen = started;
        open(main, detail("http://127.0.0.1/v.mp4", "live_url", related(3, "Other")));
        // Offline, so a refetch on recreate cannot succeed; the row can only come from the first
        // screen's own saved state.
        offline();
        firstScreen.recreate();
        idle();
        List<String> row = texts(firstScreen.get().findViewById(R.id.Container));
        assertTrue(row.toString(), row.contains("Sequel") && !row.contains("Other"));
    }

    @Test
    public void qualitiesFollowTheUrlEnding() throws Exception {
        ActivityHelper main = main();
        // Each case gives a URL, then the labels and then the URLs the player gets; itag=37 yields
        // 37, 22 and 18, itag=22 yields 22 and 18, and any other ending gives one "HD" entry.
        String[][] cases = {
                {"http://127.0.0.1/v?itag=37", "[1080, 720, 360]", "[http://127.0.0.1/v?itag=37, http://127.0.0.1/v?itag=22, http://127.0.0.1/v?itag=18]"},
                {"http://127.0.0.1/v?itag=22", "[720, 360]", "[http://127.0.0.1/v?itag=22, http://127.0.0.1/v?itag=18]"},
                {"http://127.0.0.1/v?itag=18", "[360]", "[http://127.0.0.1/v?itag=18]"},
                {"http://127.0.0.1/v.mp4", "[HD]", "[http://127.0.0.1/v.mp4]"}};
        for (String[] c : cases) {
            ChannelDetailActivity detail = open(main, detail(c[0], "live_url", ""));
            detail.findViewById(R.id.img_play).performClick();
            Intent play = shadowOf(detail).getNextStartedActivity();
            assertEquals(c[1], play.getStringArrayListExtra("film").toString());
            assertEquals(c[2], play.getStringArrayListExtra("film_url").toString());
            // The subtitle list always starts with "Off" and then lists the reply's subtitle
            // names.
            assertEquals(Arrays.asList("Off", "English"), play.getStringArrayListExtra("subs"));
            // With no related entries, the related section is hidden.
            assertEquals(View.GONE, detail.findViewById(R.id.lyt_may_you).getVisibility());
        }
    }

    @Test
    public void emptyRepliesToastAndOfflineButtonsDoNothing() throws Exception {
        ActivityHelper main = main();
        // An empty body makes the request return null, which the screen reports as nodata.
        ChannelDetailActivity detail = open(main, "");
        assertEquals(detail.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.atas).getVisibility());
        // A reply whose HOTMOV array is empty also gets the nodata toast.
        open(main, "{'HOTMOV':[]}");
        assertEquals(detail.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
        offline();
        detail = open(main, detail("http://127.0.0.1/v.mp4", "live_url", ""));
        // Offline, no request is made, so the served reply is never read and atas stays hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.atas).getVisibility());
        assertEquals(detail.getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
        for (int button : new int[]{R.id.img_play, R.id.image_favourite, R.id.image_downl2}) {
            detail.findViewById(button).performClick();
        }
        // None of the three buttons starts an activity or stores a favourite while offline.
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertFalse(new FavouritesDatabase(app()).isFavourite("1"));
    }
}

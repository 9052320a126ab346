/*
 * Drives the main screen's Home feed from documents made by home(): eight labelled rows, the
 * category strip, the message dialog and the slider. The tests check the texts each view shows and
 * the intents its buttons and items start. Other tests vary the document: fewer labels, no slides,
 * no message link, an empty reply and no network. One test holds the AsyncTasks back to show that
 * a reply arriving after the user has left Home is dropped.
 */
package hottest.moviered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import services.fragments.MovieFragment;
import services.fragments.SliderFragment;

/** Jobs 3 and 4: the Home feed and its slider. */
public class HomeTest extends AppTest {
    /**
     * Index i matches the label "Label i+1" in home().
     */
    static final int[] LABELS = {R.id.txt_one, R.id.txt_two, R.id.txt_three, R.id.txt_four, R.id.txt_five, R.id.txt_six, R.id.txt_seven, R.id.txt_eight};
    /**
     * Index i matches the HOME key with i+1 E's, holding record i+1.
     */
    static final int[] ROWS = {R.id.rv_one, R.id.rv_two, R.id.rv_three, R.id.rv_four, R.id.rv_five, R.id.rv_six, R.id.rv_seven, R.id.rv_eight};
    /**
     * Two slides that share one image but have different captions and links.
     */
    static final String SLIDES = "{'home_title':'First','home_banner':'poster.png','home_url':'http://127.0.0.1/one'},"
            + "{'home_title':'Second','home_banner':'poster.png','home_url':'http://127.0.0.1/two'}";

    @Test
    public void homeIsFilledFromTheFeed() throws Exception {
        ActivityHelper main = main(home(8, SLIDES, "http://127.0.0.1/news"));
        for (int i = 0; i < 8; i++) {
            assertEquals("Label " + (i + 1), texts(main.findViewById(LABELS[i])).get(0));
            // Each row holds one record, shown as title, "★7.5" and counter "12".
            assertEquals(Arrays.asList("Movie " + (i + 1), "★7.5", "12"), texts(main.findViewById(ROWS[i])));
        }
        assertEquals(Collections.singletonList("Drama"), texts(main.findViewById(R.id.cat_home)));
        // The dialog shows the msgs_home text; its ok button opens the message URL.
        AlertDialog message = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Hello", texts(message.findViewById(R.id.text_msg)).get(0));
        message.findViewById(R.id.ok).performClick();
        assertEquals("http://127.0.0.1/news", shadowOf(main).getNextStartedActivity().getDataString());

        main.findViewById(R.id.btn_one).performClick();
        Intent channels = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), channels.getComponent().getClassName());
        // The which extra is a String: "0" for btn_one and "1" for btn_two.
        assertEquals("0", channels.getStringExtra("which"));
        main.findViewById(R.id.btn_two).performClick();
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("which"));

        click(main.findViewById(R.id.cat_home), "Drama");
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), category.getComponent().getClassName());
        // The category's cid 7 is passed as the String "7", together with its name.
        assertEquals("7", category.getStringExtra("Id"));
        assertEquals("Drama", category.getStringExtra("name"));
    }

    @Test
    public void slidesShowAndOpenTheirLinks() throws Exception {
        ActivityHelper main = main(home(8, SLIDES, "*"));
        assertTrue(main.getFragmentManager().findFragmentById(R.id.ContainerSlider) instanceof SliderFragment);
        View slider = main.findViewById(R.id.slider);
        assertEquals(Arrays.asList("First", "Second"), texts(slider));
        // Slide images load outside the main looper, so this polls wall-clock time every 20 ms for
        // up to 10 s until poster.png is requested.
        for (long end = System.currentTimeMillis() + 10000; !feed.requests.toString().contains("poster.png"); Thread.sleep(20)) {
            assertTrue("no image request", System.currentTimeMillis() < end);
        }
        click(slider, "Second");
        assertEquals("http://127.0.0.1/two", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void fewerLabelsKeepTheRestAndRowsAreStillFilled() throws Exception {
        ActivityHelper main = main(home(3, SLIDES, "*"));
        assertEquals("Label 3", texts(main.findViewById(R.id.txt_three)).get(0));
        // A freshly inflated homes layout gives txt_four's text before any feed sets it; with only
        // three labels, the fourth must keep that text.
        String unchanged = texts(main.getLayoutInflater().inflate(R.layout.homes, null).findViewById(R.id.txt_four)).get(0);
        assertEquals(unchanged, texts(main.findViewById(R.id.txt_four)).get(0));
        assertEquals("Movie 8", texts(main.findViewById(R.id.rv_eight)).get(0));
        // With no slides, no slider fragment is added.
        assertNull(main.getFragmentManager().findFragmentById(R.id.ContainerSlider));
        // The "*" message URL hides the ok button.
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok).getVisibility());
    }

    @Test
    public void messageWithoutLinkHidesItsButton() throws Exception {
        // The msgs_home key is renamed, so the document still holds a URL but no message entry;
        // the dialog still shows, without its button.
        main(home(8, "", "http://127.0.0.1/news").replace("msgs_home", "none"));
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ok).getVisibility());
    }

    @Test
    public void replyAfterLeavingHomeIsDropped() throws Exception {
        List<Runnable> pending = new ArrayList<>();
        // Tasks are queued rather than run, so Home's reply arrives only after Latest is shown.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        ActivityHelper main = main("");
        drawer(main, "Latest");
        pending.forEach(Runnable::run);
        idle();
        // The late Home reply must not replace the Latest fragment.
        assertTrue(main.getFragmentManager().findFragmentById(R.id.Container) instanceof MovieFragment);
    }

    @Test
    public void emptyReplyToastsAndOfflineHidesHome() throws Exception {
        ActivityHelper main = main("");
        assertEquals(app().getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // An empty reply toasts nodata but leaves Home visible and shows no dialog.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layhome).getVisibility());

        offline();
        main = main();
        // Offline, the Home layout is hidden and the connection toast shows instead.
        assertEquals(View.GONE, main.findViewById(R.id.layhome).getVisibility());
        assertEquals(app().getString(R.string.conne_msg1), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Checks that the detail screen's heart adds and removes the record in FavouritesDatabase, and
 * that its icon and toast change with each click. The Favourite grid on the main screen is opened
 * first while empty. The main screen is then paused and resumed around the change, so the grid
 * must reread the database on resume to list the new row.
 */
package hottest.moviered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import services.database.FavouritesDatabase;

/** Job 11: the heart on the detail screen and the Favourite grid, read again on resume. */
public class FavouriteTest extends AppTest {

    /**
     * Resource id the heart's current drawable was created from; tells the filled icon from the
     * empty one.
     */
    private static int icon(ChannelDetailActivity detail) {
        return shadowOf(((ImageView) detail.findViewById(R.id.image_favourite)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void heartTogglesTheRowAndTheGridListsIt() throws Exception {
        ActivityHelper main = main();
        ActivityController<? extends Activity> mainScreen = started;
        ChannelDetailActivity detail = DetailTest.open(main, DetailTest.detail("http://127.0.0.1/v.mp4", "live_url", ""));
        assertEquals(R.drawable.btn_favourite, icon(detail));
        // The served reply is empty, and the grid still opens and shows its empty view.
        View grid = ListsTest.entry(main, "Favourite", "");
        assertEquals(View.VISIBLE, grid.findViewById(R.id.lyt_not_found).getVisibility());

        // The main screen is paused before the change, so that only resume can refresh the grid.
        mainScreen.pause();
        detail.findViewById(R.id.image_favourite).performClick();
        assertTrue(new FavouritesDatabase(app()).isFavourite("1"));
        assertEquals(R.drawable.btn_favourite_hover, icon(detail));
        assertEquals(app().getString(R.string.favourite_add), ShadowToast.getTextOfLatestToast());
        mainScreen.resume();
        assertEquals(View.GONE, grid.findViewById(R.id.lyt_not_found).getVisibility());
        // After resume, the grid shows the favourite's title as its first text.
        assertEquals("Movie 1", texts(grid.findViewById(R.id.vertical_courses_list)).get(0));
        click(grid, "Movie 1");
        // Tapping a grid item starts the detail screen with the record's id as the "Id" extra.
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("Id"));

        // A second click on the heart removes the row and restores the empty icon.
        detail.findViewById(R.id.image_favourite).performClick();
        assertFalse(new FavouritesDatabase(app()).isFavourite("1"));
        assertEquals(R.drawable.btn_favourite, icon(detail));
        assertEquals(app().getString(R.string.favourite_remove), ShadowToast.getTextOfLatestToast());
    }
}

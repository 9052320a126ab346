/*
 * Types a query into the toolbar search box and checks that submitting it starts SearchActivity
 * with the query in the "search" extra. It then starts that activity on a served feed and checks
 * the request sent and the results listed. For the no-results case, search() is called again from
 * the results screen, so both screens must carry the same toolbar search item.
 */
package hottest.moviered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toolbar;

import java.util.Arrays;

import org.junit.Test;

/** Job 9: the search box sends the query and lists the results. */
public class SearchTest extends AppTest {

    private static Intent search(Activity screen, String query) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        SearchView box = (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
        // Passing true submits the query, and the submit is what starts the search screen.
        box.setQuery(query, true);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(query, intent.getStringExtra("search"));
        return intent;
    }

    @Test
    public void searchSendsTheQueryAndListsResults() throws Exception {
        ActivityHelper main = main();
        Intent intent = search(main, "star wars");
        serve("{'HOTMOV':[" + record(9, "Star Wars") + "]}");
        SearchActivity results = start(SearchActivity.class, intent);
        // The space in "star wars" is expected as '*' in the request, followed by the muveehd
        // parameter carrying the package name.
        assertTrue(feed.requests.get(feed.requests.size() - 1).contains("star*wars&muveehd=hottest.moviered"));
        // One result row gives three texts, so a single record yields exactly this three-item
        // list.
        assertEquals(Arrays.asList("Star Wars", "★7.5", "12"), texts(results.findViewById(R.id.vertical_courses_list)));
        assertEquals(View.GONE, results.findViewById(R.id.lyt_not_found).getVisibility());

        // An empty response is expected to show the not-found layout instead of results.
        serve("");
        SearchActivity none = start(SearchActivity.class, search(results, "nothing"));
        assertEquals(View.VISIBLE, none.findViewById(R.id.lyt_not_found).getVisibility());
    }
}

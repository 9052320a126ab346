// Stand-in for the Android support library's SearchView (android.support.v7.widget), under the names this app calls; it is the framework SearchView.
package android.support.v7.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {

    /** The query listener, under its short names: a on submit, b on change. */
    public interface c extends android.widget.SearchView.OnQueryTextListener {
        boolean a(String query);

        boolean b(String newText);

        @Override
        default boolean onQueryTextSubmit(String query) {
            return a(query);
        }

        @Override
        default boolean onQueryTextChange(String newText) {
            return b(newText);
        }
    }

    /** The query listener under its long name. */
    public interface OnQueryTextListener extends c {
    }

    public SearchView(Context context) {
        super(context);
    }
}

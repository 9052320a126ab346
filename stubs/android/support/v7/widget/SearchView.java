// Stand-in for the Android support library's SearchView (android.support.v7.widget); it is the framework SearchView, whose OnQueryTextListener it inherits.
package android.support.v7.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }
}

// Stand-in for the Android support library's MenuItemCompat (android.support.v4.view), under the names this app calls; it hands on to MenuItem.
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

public class g {

    /** The item's action view. */
    public static View a(MenuItem item) {
        return item.getActionView();
    }

    public static View getActionView(MenuItem item) {
        return a(item);
    }

    /** Collapses the item's action view. */
    public static boolean b(MenuItem item) {
        return item.collapseActionView();
    }
}

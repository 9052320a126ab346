// Stand-in for the support library's Toolbar (android.support.v7.widget), under the names this app calls; it hands on to the framework Toolbar.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

public class Toolbar extends android.widget.Toolbar {

    /** The menu item click listener, under its short name. */
    public interface c extends OnMenuItemClickListener {
        boolean a(MenuItem item);

        @Override
        default boolean onMenuItemClick(MenuItem item) {
            return a(item);
        }
    }

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Inflates a menu resource into the toolbar. */
    public void a(int menuRes) {
        inflateMenu(menuRes);
    }
}

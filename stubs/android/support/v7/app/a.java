// Stand-in for the Android support library's ActionBar (android.support.v7.app), under the names this app calls; it hands on to the framework ActionBar.
package android.support.v7.app;

import android.app.ActionBar;

public class a {
    private final ActionBar bar;

    a(ActionBar bar) {
        this.bar = bar;
    }

    /** Shows the home icon. */
    public void a(boolean show) {
        bar.setDisplayShowHomeEnabled(show);
    }

    /** Shows home as "up". */
    public void b(boolean up) {
        bar.setDisplayHomeAsUpEnabled(up);
    }

    /** Shows the title. */
    public void c(boolean show) {
        bar.setDisplayShowTitleEnabled(show);
    }

    public void b() {
        bar.show();
    }

    public void c() {
        bar.hide();
    }
}

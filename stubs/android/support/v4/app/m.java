// Stand-in for the Android support library's FragmentManager (android.support.v4.app), under the names this app calls; it hands on to android.app.FragmentManager.
package android.support.v4.app;

public class m {
    private final android.app.FragmentManager manager;

    m(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public p a() {
        return new p(manager.beginTransaction());
    }
}

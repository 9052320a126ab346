// Stand-in for the Android support library's FragmentManager under its long name; the work is in m.
package android.support.v4.app;

public class FragmentManager extends m {
    public FragmentManager(android.app.FragmentManager manager) {
        super(manager);
    }

    public p beginTransaction() {
        return a();
    }
}

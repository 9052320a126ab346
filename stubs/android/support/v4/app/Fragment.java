// Stand-in for the Android support library's Fragment under its long name; the work is in h.
package android.support.v4.app;

public class Fragment extends h {
}

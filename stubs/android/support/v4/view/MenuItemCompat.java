// Stand-in for the Android support library's MenuItemCompat under its long name; the work is in g.
package android.support.v4.view;

public class MenuItemCompat extends g {
}

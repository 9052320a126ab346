// Stand-in for the Android support library's AppCompatActivity under its long name; the work is in e.
package android.support.v7.app;

public class AppCompatActivity extends e {
}

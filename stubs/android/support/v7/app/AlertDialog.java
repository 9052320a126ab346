// Stand-in for the Android support library's AlertDialog under its long name; the work is in d.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog extends d {
    private AlertDialog(android.app.AlertDialog dialog) {
        super(dialog);
    }

    public static class Builder extends d.a {
        public Builder(Context context) {
            super(context);
        }
    }
}

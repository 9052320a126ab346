// Stand-in for the OneSignal push library's entry class, under the names this app calls; it starts nothing.
package com.onesignal;

import android.content.Context;

public class u {

    /** How notifications show while the app is open. */
    public enum g {
        Notification
    }

    private u() {
    }

    /** The start-up builder. */
    public static Builder a(Context context) {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public Builder a(g displayOption) {
            return this;
        }

        /** Would start the push service; this stand-in starts nothing. */
        public void a() {
        }
    }
}

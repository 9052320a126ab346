// Stand-in for the OneSignal push library's entry class; it starts nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    /** How notifications show while the app is open. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    private OneSignal() {
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        private Builder() {
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        /** Would start the push service; this stand-in starts nothing. */
        public void init() {
        }
    }
}

// Stand-in for the Android support library's FragmentTransaction (android.support.v4.app), under the names this app calls; it hands on to android.app.FragmentTransaction.
package android.support.v4.app;

import android.app.FragmentTransaction;

public class p {
    private final FragmentTransaction transaction;

    p(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Puts the fragment into the container in place of what was there. */
    public p a(int containerId, h fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** Commits. */
    public int b() {
        return transaction.commit();
    }

    /** Commits. */
    public int c() {
        return transaction.commit();
    }
}

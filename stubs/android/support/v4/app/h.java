// Stand-in for the Android support library's Fragment (android.support.v4.app), under the names this app calls; it hands on to android.app.Fragment.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.e;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class h extends android.app.Fragment {

    /** The fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        q();
    }

    /** Runs on every resume. */
    public void q() {
        super.onResume();
    }

    public Context i() {
        return getActivity();
    }

    public e j() {
        return (e) getActivity();
    }

    public Resources k() {
        return getResources();
    }

    public m l() {
        return new FragmentManager(getFragmentManager());
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}

// Stand-in for an image-slider library's base slide, under the names this app calls.
package com.niuniu.libs.newer.b;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class a {

    /** How the image is scaled. */
    public enum c {
        Fit
    }

    /** Told when the slide is tapped. */
    public interface b {
        void a(a slider);
    }

    protected final Context context;
    protected String caption;
    protected String imageUrl;
    protected c scaleType;
    protected b listener;
    private Bundle bundle;

    protected a(Context context) {
        this.context = context;
    }

    /** The slide's own bundle, created on first use. */
    public Bundle g() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    /** Caption. */
    public void a(String caption) {
        this.caption = caption;
    }

    /** Image address. */
    public void b(String url) {
        this.imageUrl = url;
    }

    public void a(c scaleType) {
        this.scaleType = scaleType;
    }

    public void a(b listener) {
        this.listener = listener;
    }

    /** The slide's view, shown by the slider. */
    public abstract View getView();
}

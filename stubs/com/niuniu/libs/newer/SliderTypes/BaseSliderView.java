// Stand-in for an image-slider library's base slide.
package com.niuniu.libs.newer.SliderTypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class BaseSliderView {

    /** How the image is scaled. */
    public enum ScaleType {
        Fit
    }

    /** Told when the slide is tapped. */
    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context context;
    protected String caption;
    protected String imageUrl;
    protected ScaleType scaleType;
    protected OnSliderClickListener listener;
    private Bundle bundle;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    /** The slide's own bundle, created on first use. */
    public Bundle getBundle() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        return bundle;
    }

    public void description(String caption) {
        this.caption = caption;
    }

    public void image(String url) {
        this.imageUrl = url;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
    }

    /** The slide's view, shown by the slider. */
    public abstract View getView();
}

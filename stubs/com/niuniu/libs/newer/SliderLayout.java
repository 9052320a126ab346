// Stand-in for an image-slider library's slider layout, under the names this app calls; it hands on to android.widget.ViewFlipper.
package com.niuniu.libs.newer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

public class SliderLayout extends ViewFlipper {

    /** Preset page indicator positions. */
    public enum a {
        Center_Bottom
    }

    public SliderLayout(Context context) {
        super(context);
        setAutoStart(true);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAutoStart(true);
    }

    /** Adds the slide's view. */
    public void a(com.niuniu.libs.newer.b.a slide) {
        addView(slide.getView());
    }

    /** Indicator position; this stand-in draws no indicator. */
    public void setPresetIndicator(a position) {
    }

    /** The transition between slides. */
    public void setCustomAnimation(com.niuniu.libs.newer.a.b animation) {
        setInAnimation(animation.fadeIn());
        setOutAnimation(animation.fadeOut());
    }
}

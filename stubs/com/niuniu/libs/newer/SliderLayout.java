// Stand-in for an image-slider library's slider layout; it hands on to android.widget.ViewFlipper.
package com.niuniu.libs.newer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.niuniu.libs.newer.Animations.DescriptionAnimation;
import com.niuniu.libs.newer.SliderTypes.BaseSliderView;

public class SliderLayout extends ViewFlipper {

    /** Preset page indicator positions. */
    public enum PresetIndicators {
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
    public void addSlider(BaseSliderView slide) {
        addView(slide.getView());
    }

    /** Indicator position; this stand-in draws no indicator. */
    public void setPresetIndicator(PresetIndicators position) {
    }

    /** The transition between slides. */
    public void setCustomAnimation(DescriptionAnimation animation) {
        setInAnimation(animation.fadeIn());
        setOutAnimation(animation.fadeOut());
    }
}

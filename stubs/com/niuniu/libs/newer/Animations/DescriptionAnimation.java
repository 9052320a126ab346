// Stand-in for an image-slider library's slide animation; it hands on to android.view.animation.AlphaAnimation.
package com.niuniu.libs.newer.Animations;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class DescriptionAnimation {

    public Animation fadeIn() {
        return fade(0f, 1f);
    }

    public Animation fadeOut() {
        return fade(1f, 0f);
    }

    private static Animation fade(float from, float to) {
        Animation animation = new AlphaAnimation(from, to);
        animation.setDuration(500);
        return animation;
    }
}

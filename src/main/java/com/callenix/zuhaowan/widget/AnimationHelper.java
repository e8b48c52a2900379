package com.callenix.zuhaowan.widget;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for a panel docked at the bottom of the screen (the custom keyboard).
 */
public class AnimationHelper {

    /** Slides the view up from below its own bottom edge into place. */
    public static Animation showAnimation(int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(duration);
        return animation;
    }

    /** Slides the view from its place down out below its bottom edge. */
    public static Animation hideAnimation(int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        animation.setDuration(duration);
        return animation;
    }
}

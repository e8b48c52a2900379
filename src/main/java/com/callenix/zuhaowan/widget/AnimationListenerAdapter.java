package com.callenix.zuhaowan.widget;

import android.view.animation.Animation;

/**
 * Animation.AnimationListener with empty callbacks, so a subclass overrides only what it needs.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

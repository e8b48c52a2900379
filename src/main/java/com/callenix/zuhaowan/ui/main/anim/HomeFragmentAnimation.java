/*
 * Fades one view in and out with two alpha animators that are built once and reused. hide animates
 * alpha to 0 and sets the view GONE when done, and show makes the view VISIBLE as its fade to 1
 * starts. Each call cancels the opposite animation first, so the two never run together.
 */
package com.callenix.zuhaowan.ui.main.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 首页视图淡入淡出动画
 */

public class HomeFragmentAnimation {
    private View view;
    private ObjectAnimator mHideAnimation;
    private ObjectAnimator mShowAnimation;
    private int duration;



    public HomeFragmentAnimation(final View targetView, int duration) {
        view = targetView;
        this.duration = duration;
        /**
         * Alpha 当前值 -> 0
         */
        mHideAnimation = ObjectAnimator.ofFloat(targetView, "alpha", 0f);
        // With only an end value given, each run starts from the view's current alpha, so an
        // interrupted fade carries on from where it stopped.
        mHideAnimation.setDuration(duration);
        mHideAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cancelling a running animator also fires onAnimationEnd, so cancelling a running
                // hide sets the view GONE; show's start listener then makes it VISIBLE again.
                targetView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });


        mShowAnimation = ObjectAnimator.ofFloat(targetView, "alpha", 1f);
        mShowAnimation.setDuration(duration);
        mShowAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                targetView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    /**
     * 淡出并隐藏视图
     */
    public void hide() {
        if (view == null || duration < 0) return;
        if (mShowAnimation != null) {
            mShowAnimation.cancel();
        }
        if (mHideAnimation != null) {
            mHideAnimation.cancel();
            // Cancel followed by start restarts the fade with the full duration, starting from the
            // current alpha.
            mHideAnimation.start();
        }
    }
    /**
     * 显示并淡入视图
     */
    public void show() {
        if (view == null || duration < 0) return;
        // Stopped first so that a hide still running cannot finish and set the view GONE after
        // this show.
        if (mHideAnimation != null) {
            mHideAnimation.cancel();
        }
        if (mShowAnimation != null) {
            mShowAnimation.cancel();
            mShowAnimation.start();
        }
    }
}

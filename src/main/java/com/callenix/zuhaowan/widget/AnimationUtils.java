/*
 * Builds vertical slide animations measured in multiples of the animated view's own height, so
 * they fit a view of any size. Each factory takes a duration in milliseconds and returns a new
 * Animation for the caller to start. Each first asks the Robust PatchProxy whether a patched body
 * should run instead, and returns that result if so.
 */
package com.callenix.zuhaowan.widget;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AnimationUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 入场动画（下移）
     */
    public static Animation translateAnimationIn(long duration) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{duration}, null, changeQuickRedirect, true, 13141, new Class[]{long.class}, Animation.class);
        if (proxyResult.isSupported) {
            return (Animation) proxyResult.result;
        }
        // Slides from its normal place down by one full view height (toY 1 relative to self); with
        // no fill-after, the view snaps back to its place when the animation ends.
        TranslateAnimation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        inAnimation.setDuration(duration);
        return inAnimation;
    }
    /**
     * 出场动画（上移）
     */
    public static Animation translateAnimationOut(long duration) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{duration}, null, changeQuickRedirect, true, 13142, new Class[]{long.class}, Animation.class);
        if (proxyResult.isSupported) {
            return (Animation) proxyResult.result;
        }
        // Starts one view height below its place (fromY 1) and slides up into its normal position.
        TranslateAnimation outAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        outAnimation.setDuration(duration);
        // Holds the end frame after finishing, which here is the view's normal position.
        outAnimation.setFillAfter(true);
        return outAnimation;
    }
}

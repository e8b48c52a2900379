/*
 * Shows a spinning loading icon by rotating the image view with an ObjectAnimator. Each
 * constructor calls init, which builds the animator once. play and stop then drive it, and the
 * state field stops repeated play calls from restarting the spin.
 */
package com.callenix.zuhaowan.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用于显示加载图标（旋转动画），用法
 * 根据数据请求情况调用开始或结束方法
 * loadingImageView.play();//开始加载动画
 * loadingImageView.stop();//结束加载动画
 */
public class LoadingImage extends AppCompatImageView {
    private static final int STATE_PLAYING = 1;
    private static final int STATE_STOP = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Either STATE_PLAYING or STATE_STOP; init sets it to STATE_STOP.
     */
    private int state;
    private ObjectAnimator animator;

    public LoadingImage(Context context) {
        super(context);
        init();
    }

    public LoadingImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        state = STATE_STOP;
        //设置动画
        animator = ObjectAnimator.ofFloat(this, "rotation", 0, 360);
        animator.setDuration(1000);
        //设置速度为线性
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        //设置动画重复模式
        animator.setRepeatMode(ObjectAnimator.RESTART);
    }

    public void play() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13390, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //如果当前是静止状态,则开始播放
        if (state == STATE_STOP) {
            // A play call while already playing does nothing, so the spin is not restarted from 0.
            animator.start();
            state = STATE_PLAYING;
        }
    }


    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13391, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //强行停止播放
        animator.end();
        // The animator.end() call above jumps the rotation to its final 360 degrees, which looks
        // the same as 0. stop may be called in either state.
        state = STATE_STOP;
    }

}

/*
 * Counts down from a fixed duration, calling onTick about once per interval with the milliseconds
 * left and onFinish when time runs out. start fixes a deadline on the elapsedRealtime clock and
 * posts a first message. The Handler then re-posts itself after each tick, so every callback runs
 * on the thread whose Looper was current when the timer was created. cancel and the handler share
 * mCancelled under the timer's lock, so a message that is already queued does nothing after
 * cancel.
 */
package com.callenix.autologin.utils;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述:自己封装的计时器,可以返回休眠时间
 */

public abstract class MyCountDownTimer {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 毫秒到未来
     */
    private final long mMillisInFuture;

    /**
     * 以毫秒及间隔
     */
    private final long mCountdownInterval;

    /**
     * This is the deadline in elapsedRealtime milliseconds, set by start. The handler derives the
     * remaining time from it rather than counting ticks, so delays do not add up into drift.
     */
    private long mStopTimeInFuture;

    /**
     * 计时器是否已被取消
     */
    private boolean mCancelled = false;

    /**
     * 创建一个countdowntimer millisinfuture。在未来的毫秒时间
     *
     * @param millisInFuture 毫秒从呼叫的开始计时要继续通知
     * @param countDownInterval 接收毫秒间隔回调onTick
     */
    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    /**
     * 取消定时器
     */
    public final synchronized void cancel() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,110,new Class[0],Void.TYPE).isSupported){
            return;
        }
        mCancelled = true;
        // Removing pending messages stops future ticks, and the flag covers a message already
        // dispatched but not yet inside the lock.
        mHandler.removeMessages(MSG);
    }

    /**
     * 启动定时器
     */
    public final synchronized MyCountDownTimer start() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,111,new Class[0],MyCountDownTimer.class)){
            return (MyCountDownTimer)PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,111,new Class[0],MyCountDownTimer.class);
        }
        mCancelled = false;
        // A duration of zero or less finishes at once, synchronously inside start, with no onTick
        // call.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }


    /**
     * 回调完成计时的时候
     */
    public abstract void onFinish();

    /**
     * 回调倒计时的时候
     *
     * @param millisUntilFinished 毫秒到计时结束
     */
    public abstract void onTick(long millisUntilFinished);

    private static final int MSG = 1;


    // 处理和传递消息到自己
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if(PatchProxy.proxy(new Object[]{msg},this,changeQuickRedirect,false,112,new Class[]{Message.class},Void.TYPE).isSupported){
                return;
            }

            synchronized (MyCountDownTimer.this) {
                if (mCancelled) {
                    return;
                }

                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                } else if (millisLeft < mCountdownInterval) {
                    // 少于一个间隔,但大于0,睡觉直到倒计时结束,然后上报
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    // The tick start is recorded before onTick so that the time spent in onTick is
                    // subtracted from the next delay.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    long delay = lastTickStart + mCountdownInterval - SystemClock.elapsedRealtime();

                    while (delay < 0) delay += mCountdownInterval;

                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }
        }
    };

}

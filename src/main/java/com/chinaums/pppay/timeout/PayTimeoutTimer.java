/*
 * One-shot payment timeout: start registers a callback with AppManager2 and schedules a Timer task
 * to run after delayMillis. If the callback runs first, it sets timedOut and sends message 9010 or
 * 9011 to the handler. If the delay elapses first, the task sends 9012. Either way, the task then
 * unregisters from AppManager2 and discards the timer so start can schedule again.
 */
package com.chinaums.pppay.timeout;

import android.content.Context;
import android.os.Handler;

import com.chinaums.pppay.app.AppManager2;
import com.chinaums.pppay.app.CallbackRunner;
import com.chinaums.pppay.util.Common;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 超时计时器
 */
public final class PayTimeoutTimer {

    Timer timer;
    Handler handler;
    /**
     * Shared by the callback and the timer thread; once the callback has set it, the task skips
     * the 9012 message.
     */
    boolean timedOut = false;

    private Context context;
    private long delayMillis;

    private PayTimeoutTimer(Context context) {
        this.context = context;
    }

    private PayTimeoutTimer(Context context, long delayMillis) {
        this(context);
        this.delayMillis = delayMillis;
    }

    public PayTimeoutTimer(Context context, Handler handler, long delayMillis) {
        this(context, delayMillis);
        this.handler = handler;
    }

    private CallbackRunner callback = new CallbackRunner(new AppManager2.Callback2() {

        @Override
        public synchronized final void onCallback() {
            timedOut = true;
            if (null != handler) {
                if (Common.isNullOrEmpty(AppManager2.getMerchantId())
                        || Common.isNullOrEmpty(AppManager2.getOrderId())) {
                    handler.sendEmptyMessage(9011);
                } else {
                    handler.sendEmptyMessage(9010);
                }
            }
        }
    });

    public final void start() {
        AppManager2.getInstance().register(callback);

        long delay = delayMillis;
        timedOut = false;
        // A timer that is already pending is not replaced, so a second start only re-registers the
        // callback and clears timedOut, keeping the original deadline.
        if (null == timer) {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override
                public final void run() {
                    if (!timedOut) {
                        if (null != handler) {
                            handler.sendEmptyMessage(9012);
                        }
                        timedOut = false;
                    }

                    // The null check limits cleanup to one run. Cancelling from inside its own
                    // task is allowed and ends the Timer thread after this run.
                    if (null != timer) {
                        AppManager2.getInstance().unregister();
                        timer.cancel();
                        timer = null;
                    }
                }
            }, delay);
        }
    }
}

/*
 * Keeps two independent countdowns, browse and activity, in a process-wide lazy singleton. Each
 * countdown has a seconds field that is -1 when idle, the last whole seconds left while running,
 * and 0 once it has finished. A start call is ignored unless its field is -1, so a countdown runs
 * at most once until its reset puts the field back to -1. A cancel stops the timer but leaves the
 * field as it is, so a restart stays blocked. When the browse countdown finishes it sets
 * `RebateData.status` to 1 and posts RebateEvent(1) on DFBus; when the activity countdown finishes
 * it posts RebateEvent(5) and sets the status to 3.
 */
package com.callenix.zuhaowan.utils.FirstOrderRebate;

import android.os.CountDownTimer;

import com.callenix.library.DFBus;
import com.callenix.zuhaowan.event.RebateEvent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 用户返利倒计时工具
 */
public class RebateCountDown {

    /**
     * Static hook passed to every PatchProxy.proxy call here; nothing shown assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on first `getInstance` and set back to null by both `resetAll*` methods.
     */
    private static RebateCountDown rebateCountDown;
    /**
     * -1 idle, seconds left while running, 0 after finishing; only -1 lets `startBrowseCountDown`
     * begin.
     */
    private int browserCountDownSecond = -1;
    private CountDownTimer browseCountDownTimer;
    private CountDownTimer activityCountDownTimer;
    private int activityCountDownSecond = -1;

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized RebateCountDown getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 12725, new Class[0], RebateCountDown.class);
        if (result.isSupported) {
            return (RebateCountDown) result.result;
        }
        if (rebateCountDown == null) {
            rebateCountDown = new RebateCountDown();
        }
        return rebateCountDown;
    }

    /**
     * 取消activity 倒计时
     */
    public void cancelActivityCountDown() {


        // Leaves `activityCountDownSecond` unchanged, so the countdown cannot be restarted until
        // `resetActivityCountDown`.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12731, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activityCountDownTimer != null) {
            activityCountDownTimer.cancel();
        }
        activityCountDownTimer = null;


    }

    /**
     * Like the activity cancel: the timer stops, but `browserCountDownSecond` still blocks
     * `startBrowseCountDown`.
     */
    public void cancelBrowseCountDown() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12728, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (browseCountDownTimer != null) {
            browseCountDownTimer.cancel();
        }
        browseCountDownTimer = null;
    }

    /**
     * -1 when never started or reset, 0 after finishing, otherwise the whole seconds left as of
     * the latest tick.
     */
    public int getActivityCountDownSecond() {
        return activityCountDownSecond;
    }

    public void resetActivityCountDown() {


        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12730, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Going back to -1 is what lets `startActivityCountDown` run again.
        activityCountDownSecond = -1;
        if (activityCountDownTimer != null) {
            activityCountDownTimer.cancel();
        }

        activityCountDownTimer = null;

    }

    /**
     * 重置所有数据
     */
    public void resetAllCountDown() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12733, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        resetBrowseCountDown();
        resetActivityCountDown();
        // Drops the singleton, so the next `getInstance` builds a fresh one with both counters at
        // -1. Both timers of this object are already cancelled.
        rebateCountDown = null;
        RebateData.resetData();
    }

    public void resetAllCountDownAndStatus() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12732, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        resetBrowseCountDown();
        resetActivityCountDown();
        rebateCountDown = null;
        // Sets the status before clearing the rest of the shared data.
        RebateData.status = 0;
        RebateData.resetData();
    }

    public void resetBrowseCountDown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        browserCountDownSecond = -1;
        if (browseCountDownTimer != null) {
            browseCountDownTimer.cancel();
        }
        browseCountDownTimer = null;
    }

    public void startActivityCountDown(int countDownSecond) {


        if (PatchProxy.proxy(new Object[]{new Integer(countDownSecond)}, this, changeQuickRedirect, false, 12729, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A second start while running, cancelled or finished does nothing; only a reset reopens
        // it.
        if (activityCountDownSecond != -1) {
            return;
        }
        activityCountDownSecond = countDownSecond;
        // For countDownSecond = 30: the field is 30, ticks write 29, 28 … as the time runs down,
        // and the finish writes 0.
        activityCountDownTimer = new CountDownTimer(countDownSecond * 1000, 1000) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTick(long millisUntilFinished) {//millisUntilFinished 剩余的毫秒数
                if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 12736, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Integer division truncates, so 4 500 ms left is stored as 4.
                activityCountDownSecond = (int) (millisUntilFinished / 1000);
            }


            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12737, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                //初始化倒计时时长
                activityCountDownSecond = 0;
                DFBus.getInstance().post(new RebateEvent(5));
                RebateData.status = 3;
                // Clears the timer reference but keeps the field at 0, not -1, so the countdown
                // stays blocked until reset.
                cancelActivityCountDown();
            }
        };
        activityCountDownTimer.start();
    }

    public void startBrowseCountDown(int countDownSecond) {

        if (PatchProxy.proxy(new Object[]{new Integer(countDownSecond)}, this, changeQuickRedirect, false, 12726, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // A second start while running, cancelled or finished does nothing; only
        // `resetBrowseCountDown` reopens it.
        if (browserCountDownSecond != -1) {
            return;
        }

        browserCountDownSecond = countDownSecond;
        // Runs for countDownSecond × 1000 ms and ticks every 1000 ms.
        browseCountDownTimer = new CountDownTimer(countDownSecond * 1000, 1000) {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onTick(long millisUntilFinished) {//millisUntilFinished 剩余的毫秒数
                if (PatchProxy.proxy(new Object[]{new Long(millisUntilFinished)}, this, changeQuickRedirect, false, 12734, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Stores the whole seconds left, truncated.
                browserCountDownSecond = (int) (millisUntilFinished / 1000);
            }


            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12735, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                //初始化倒计时时长
                browserCountDownSecond = 0;
                // The status is set before the event is posted, so a subscriber reading
                // `RebateData.status` already sees 1.
                RebateData.status = 1;
                cancelBrowseCountDown();
                DFBus.getInstance().post(new RebateEvent(1));
            }
        };
        browseCountDownTimer.start();
    }

}

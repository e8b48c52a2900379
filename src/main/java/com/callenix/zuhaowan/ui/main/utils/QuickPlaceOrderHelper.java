/*
 * Runs two countdown timers for the quick-order dialogs and reports their expiry through the
 * DismissDialog callback passed to the constructor. A ten-minute overall timer, restarted by
 * restartCountDownTimer, cancels both timers when it ends and asks the callback to stop all quick
 * requests. A two-minute timer, restarted by restartDialogDismissTimer, asks the callback to close
 * the select and data dialogs. formatTime is a separate helper that turns milliseconds into an
 * hh:mm:ss string.
 */
package com.callenix.zuhaowan.ui.main.utils;

import android.os.CountDownTimer;

/**
 * 一键租下助手
 */

public class QuickPlaceOrderHelper {
    public interface DismissDialog {
        void dismissQuickSelectDialog();

        void dismissQuickDataDialog();

        void stopAllQuick();
    }

    /**
     * May be null; both timers check it before calling back, so a null callback turns expiry into
     * a no-op apart from the cancels.
     */
    private DismissDialog dismissDialog;

    public QuickPlaceOrderHelper(DismissDialog dismissDialog) {
        this.dismissDialog = dismissDialog;
    }

    // 快数据dialog的整体计时器
    public CountDownTimer quickCountDownTimer = new CountDownTimer(10 * 60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // 停止数据刷新
            quickCountDownTimer.cancel();
            // Cancelling the dismiss timer here stops it from closing the dialogs later, after the
            // quick requests have already been stopped.
            quickDialogDismissTimer.cancel();
            if (dismissDialog != null) {
                // 停止数据请求
                dismissDialog.stopAllQuick();
            }
        }
    };

    //快数据dialog，隐藏dialog
    public CountDownTimer quickDialogDismissTimer = new CountDownTimer(2 * 60 *
            1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Any exception from the callback is swallowed, so if closing the select dialog
            // throws, the data dialog is not closed.
            try {
                if (dismissDialog != null) {
                    dismissDialog.dismissQuickSelectDialog();
                    dismissDialog.dismissQuickDataDialog();
                }
            } catch (Exception e) {

            }
        }
    };

    /**
     * 将毫秒值转换时分秒
     */
    public String formatTime(long millisecond) {
        long second = millisecond / 1000;
        long minute = second / 60;
        // Hours are not wrapped at 24: formatTime(3725000) gives second 3725 and minute 62, so
        // h=1, d=2, s=5 and the result is "01:02:05".
        int h = (int) (minute / 60);
        int d = (int) (minute % 60);
        int s = (int) (second % 60);
        StringBuffer sb = new StringBuffer();
        if (h < 10) {
            sb.append("0");
        }
        sb.append(h).append(":");
        if (d < 10) {
            sb.append("0");
        }
        sb.append(d).append(":");
        if (s < 10) {
            sb.append("0");
        }
        sb.append(s);
        return sb.toString();
    }

    /**
     * 整体倒计时开启或者重置
     */
    public void restartCountDownTimer() {
        // Cancelling first drops any running countdown, so each call restarts the full ten minutes
        // from now.
        quickCountDownTimer.cancel();
        quickCountDownTimer.start();
    }

    /**
     * dialog自动消失计时器开启或者重置
     */
    public void restartDialogDismissTimer() {
        quickDialogDismissTimer.cancel();
        quickDialogDismissTimer.start();
    }
}

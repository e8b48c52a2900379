/*
 * Filters repeated clicks by remembering, in static fields shared by every caller, the time and
 * button id of the last accepted click. Both shorter overloads delegate to the three-argument
 * check with a one-second window.
 */
package com.callenix.zuhaowan.utils;

import android.util.Log;

public class ViewClickUtils {

    private static long lastClickTime;
    private static int lastButtonId = -1;
    private static long DIFF = 1000;

    /**
     * 防止快速点击
     *
     * @return true:是，false:不是
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1, DIFF);
    }

    /**
     * 防止快速点击,
     * 可传入按钮id，比如只对某些特定按钮做禁止多次点击
     *
     * @param buttonId 按钮id
     * @return true:是，false:不是
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    /**
     * 防止快速点击
     *
     * @param buttonId 按钮id
     * @param diff     时间间隔
     */
    public static boolean isFastDoubleClick(int buttonId, long diff) {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click is rejected only when it has the same id as the last accepted one within the
        // window. For example, id 5 at 1000 ms then id 5 at 1600 ms with diff 1000 is rejected,
        // and a rejected click leaves the record unchanged.
        if ((timeD > 0 && lastButtonId == buttonId && lastClickTime > 0 && timeD < diff)) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }

        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}

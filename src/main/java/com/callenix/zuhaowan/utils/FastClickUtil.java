/*
 * Throttles repeated clicks using one static record of the last accepted key and time, shared by
 * every caller, so a call with a different key always replaces the record.
 */
package com.callenix.zuhaowan.utils;

import android.util.Log;

public class FastClickUtil {

    private static long lastClickTime = 0;
    private static long intervalMillis = 1000;
    private static int lastKey = -1;

    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(-1);
    }

    public static boolean isFastDoubleClick(int key) {
        return isFastDoubleClick(key,intervalMillis);
    }

    // 同一key在间隔时间内再次触发时返回true，此时不更新上次点击记录
    public static boolean isFastDoubleClick(int key,long intervalMillis) {
        boolean flag = false;
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // With the default 1000 ms window: key 3 is accepted at 1000 ms, returns true at 1500 ms,
        // and returns false at 2100 ms, when the record moves to 2100. The lastClickTime > 0 check
        // keeps the first call from ever being true.
        if (lastKey == key && 0 < lastClickTime && timeD < intervalMillis) {
            flag = true;
            Log.v("isFastDoubleClick","短时间内按钮多次触发");
        } else {
            lastClickTime = time;
            lastKey = key;
        }
        return flag;
    }

}

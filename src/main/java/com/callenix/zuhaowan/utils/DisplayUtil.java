/*
 * Converts sizes between dp, sp and pixels with the context's display metrics, reads dimension
 * resources, and gives the default display's size in pixels for an activity. Each conversion adds
 * 0.5 before the int cast, so non-negative results round to the nearest whole pixel.
 */
package com.callenix.zuhaowan.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {
    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which the cast turns into 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }


    public static int px2sp(Context context, float pxValue) {
        // scaledDensity includes the user's font scale, so sp results differ from dp ones whenever
        // that scale is not 1.
        return (int) (pxValue/ context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue* context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
    /**
     * 根据尺寸资源 id 取得对应的尺寸值
     */
    public static float getDimenVal(Context context, int pxValue) {
        return context.getResources().getDimension(pxValue);
    }
    public static int getWindowWidth(Activity activity){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.widthPixels;
        return  mScreenWidth;
    }
    public static int getWindowHeight(Activity activity){
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mScreenWidth = dm.heightPixels;
        return  mScreenWidth;
    }
}

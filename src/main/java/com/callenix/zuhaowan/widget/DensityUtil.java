package com.callenix.zuhaowan.widget;

import android.content.Context;

/**
 * Pixel conversions with the display's density and font scale, rounded to the nearest int.
 */
public class DensityUtil {

    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}

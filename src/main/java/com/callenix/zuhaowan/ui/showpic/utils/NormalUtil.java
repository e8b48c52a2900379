package com.callenix.zuhaowan.ui.showpic.utils;

import android.content.Context;

/**
 * Unit conversion for the picture grid spacing passed to ShowPicActivity.
 */
public class NormalUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

package com.callenix.zuhaowan.ui.showpic.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import com.callenix.zuhaowan.ui.showpic.util.ScreenMetrics;

/**
 * Called from App.onCreate: stores the screen size and density in ScreenMetrics, so the picture
 * viewer has them before MainActivity measures again.
 */
public class SystemConfig {

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        ScreenMetrics.setScreenWidth(dm.widthPixels);
        ScreenMetrics.setScreenHeight(dm.heightPixels);
        ScreenMetrics.setDensityDpi(dm.densityDpi);
    }
}

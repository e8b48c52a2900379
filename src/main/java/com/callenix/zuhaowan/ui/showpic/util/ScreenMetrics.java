package com.callenix.zuhaowan.ui.showpic.util;

import android.content.Context;

/**
 * Screen size and density, measured once (SystemConfig.init at start, MainActivity.initDisplaySize)
 * and read by the picture viewer for its default cell size and centre.
 */
public class ScreenMetrics {
    private static int screenWidth;
    private static int screenHeight;
    private static int densityDpi;

    public static int getDensityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getDensityDpi() {
        return densityDpi;
    }

    public static void setDensityDpi(int dpi) {
        densityDpi = dpi;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static void setScreenWidth(int width) {
        screenWidth = width;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static void setScreenHeight(int height) {
        screenHeight = height;
    }
}

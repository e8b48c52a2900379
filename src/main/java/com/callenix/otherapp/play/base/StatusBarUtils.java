/*
 * Switches an activity's status bar to dark icons, or back to the default. It first tries
 * MIUISetStatusBarLightMode, then FlymeSetStatusBarLightMode, then the standard light-status-bar
 * flag on Android M and later. Each reflective attempt swallows its exceptions and returns false,
 * which moves control on to the next strategy. Once a strategy succeeds, StatusBar may make the
 * content root fit system windows.
 */
package com.callenix.otherapp.play.base;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {


    /**
     * Passing true as isTopNavigation requests dark icons plus layout-fullscreen, so content draws
     * under the bar. Passing false clears both. Below KITKAT nothing happens. On an API level from
     * KITKAT up to M where both reflective attempts fail, StatusBar is never called.
     */
    public static void StatusBarTint(Activity activity, int systemUtilStyle, boolean isTopNavigation) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        Window window = activity.getWindow();

        // The early return stops later strategies from overwriting flags that were already
        // applied.
        if (MIUISetStatusBarLightMode(window, isTopNavigation)) {
            StatusBar(activity, systemUtilStyle);
            return;
        }

        if (FlymeSetStatusBarLightMode(window, isTopNavigation)) {
            StatusBar(activity, systemUtilStyle);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isTopNavigation) {
                int flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                window.getDecorView().setSystemUiVisibility(flag);
            }else{
                // setSystemUiVisibility replaces the whole flag set, so VISIBLE also drops
                // layout-fullscreen.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
            StatusBar(activity, systemUtilStyle);
        }
    }

    private static void StatusBar(Activity activity, int systemUtilStyle) {

        // Only style 0 pads the layout.
        if (systemUtilStyle == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
            // The first child of the content frame is the activity's layout root. Fitting system
            // windows pads it by the status bar inset, and a null child (no content view set yet)
            // is skipped.
            View childView = parent.getChildAt(0);
            if (childView != null) {
                childView.setFitsSystemWindows(true);
            }
        }
    }

    /**
     * setExtraFlags takes a value and a mask. Passing the flag as both sets the bit, while passing
     * 0 with the flag as mask clears it. A missing class, field or method throws, is caught, and
     * gives false.
     */
    private static boolean MIUISetStatusBarLightMode(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //同时通过系统API设置状态栏亮色模式
                    if (darkmode) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
                result = true;

            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Sets or clears a private bit in the layout params. For example, value 0b0100 with bit 0b0001
     * becomes 0b0101 for dark icons and stays 0b0100 when cleared. setAttributes is what makes the
     * window apply the changed params.
     */
    private static boolean FlymeSetStatusBarLightMode(Window window, boolean darkmode) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // A static field is read with a null instance.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (darkmode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }
}

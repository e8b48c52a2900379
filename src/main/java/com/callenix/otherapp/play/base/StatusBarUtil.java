/*
 * Sets status bar text and icons to dark or light. It tries MIUI's extra window flag first, then
 * Meizu's private layout flag, both through reflection, and uses the standard light-status-bar
 * flag on Android 6.0 and later only when neither works. After a path succeeds, a statusColorRest
 * of 0 also marks the activity's root layout with fitsSystemWindows. Below KitKat nothing happens.
 * On KitKat to Lollipop devices where neither vendor path works, the call also does nothing.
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

/**
 * 设置状态栏字体颜色(依次尝试MIUI、魅族、系统API)
 */
public class StatusBarUtil {

    /**
     * 设置状态栏字体颜色的样式
     *
     * @param activity
     * @param statusColorRest 为0时内容布局设置fitsSystemWindows
     * @param dark            是否使用深色字体
     */
    public static void setStatusBarStyle(Activity activity, int statusColorRest, boolean dark) {
        // Before API 19 the method exits without changing the status bar or the layout.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }

        Window window = activity.getWindow();
        // The order matters, because Meizu is tried only when the MIUI reflection throws, and the
        // MIUI helper also applies the standard flags on API 23 and later.
        if (setMiuiStatusBarDark(window, dark)) {

            applyFitsSystemWindows(activity, statusColorRest);
        } else if (setMeizuStatusBarDark(window, dark)) {

            applyFitsSystemWindows(activity, statusColorRest);
        } else {
            // On API 19 to 22 without a vendor path, this branch skips everything, including
            // fitsSystemWindows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (dark) {
                    // LAYOUT_FULLSCREEN lets content draw under the status bar and
                    // LIGHT_STATUS_BAR turns its icons dark, while passing 0 clears every system
                    // UI flag on the decor, not only the light flag.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    window.getDecorView().setSystemUiVisibility(0);
                }

                applyFitsSystemWindows(activity, statusColorRest);
            }
        }
    }

    private static void applyFitsSystemWindows(Activity activity, int statusColorRest) {
        // Only the first child of android.R.id.content is marked, so the activity's own root
        // layout reserves room for the status bar; any other statusColorRest leaves the layout as
        // it is.
        if (statusColorRest == 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            View mContentChild = contentView.getChildAt(0);
            if (mContentChild != null) {
                mContentChild.setFitsSystemWindows(true);
            }
        }
    }

    /**
     * 通过反射设置MIUI状态栏深色字体，失败返回false
     */
    private static boolean setMiuiStatusBarDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // On ROMs without this class this throws ClassNotFoundException, and the catch
                // returns false so the caller moves on to the Meizu path.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // setExtraFlags takes a value and a mask: dark writes the flag bit under its mask,
                // and light writes 0 under the same mask, which clears only that bit.
                if (dark) {
                    //黑色字体
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    //清除黑色字体
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }

                // Applies the same standard flags as the fallback path, because a true result from
                // this helper means the fallback is never reached.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    } else {
                        window.getDecorView().setSystemUiVisibility(0);
                    }
                }

                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 通过反射设置魅族状态栏深色图标，失败返回false
     */
    private static boolean setMeizuStatusBarDark(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                // Builds without these private fields throw NoSuchFieldException, so the method
                // returns false.
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // Reads a static constant, so no instance is needed.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // If bit were 512 and value 0, dark gives 512, and clearing with & ~512 leaves
                    // all other bits untouched.
                    value |= bit;
                } else {
                    value &= ~bit;
                }

                meizuFlags.setInt(lp, value);
                // Changes to the copied attributes take effect only once they are written back to
                // the window.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }
}

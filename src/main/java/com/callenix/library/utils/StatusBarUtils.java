/*
 * Sets how the status bar looks for an activity by changing window flags, decor-view system UI
 * visibility and, on some paths, the layout of the content view. Callers use the two public
 * methods: StatusBarTint styles the window and a caller-supplied top view, and statusStyle maps a
 * style code to one of three private style methods. The MIUI and Flyme helpers reach vendor-only
 * fields and methods through reflection and log any failure. getSystemProperty reads a system
 * property by running the getprop shell command.
 */
package com.callenix.library.utils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.callenix.library.R;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {

    /**
     * 状态栏样式设置
     *
     * @param activity activity
     * @param type     1：全屏并隐藏顶部视图 其他：透明状态栏并设置顶部视图背景色
     */
    public static void StatusBarTint(Activity activity, int type, boolean isChange, View top) {
        // Type 1 hides the status bar and the top view. Any other type adds the translucent flag
        // so content draws under the bar, and then colors the top view.
        if (type == 1) {
            fullScreenStyle(activity);
            top.setVisibility(View.GONE);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Colors are ARGB: 0x393939 has a zero alpha byte, so type 2 leaves the top view fully
            // transparent, while 0xff393939 is the same RGB at full opacity.
            if (type == 2)
                top.setBackgroundColor(0x393939);
            else
                top.setBackgroundColor(0xff393939);
        }
    }

    private static void fitsSystem(Window window, int type, View top) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // With type 2 the top view is gone and content sits under the translucent bar; with any
        // other type the top view stays visible.
        top.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
    }

    private static void miuiMode(Window window, boolean darkmode) {
        try {
            Class clazz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkModeFlag = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(clazz);
            // setExtraFlags(value, mask) changes only the bits in mask, so passing the flag as
            // both value and mask sets it, and passing 0 clears just that bit.
            Method extraFlagField = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            if (darkmode) {
                extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
            } else {
                extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
            // On M and later this replaces every decor visibility flag rather than adding to them,
            // and the false case resets all of them to 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (darkmode) {
                    window.getDecorView().setSystemUiVisibility(0x2000 | 0x0400);
                } else {
                    window.getDecorView().setSystemUiVisibility(0);
                }
            }
        } catch (Exception e) {
            L.e(e);
        }
    }

    private static void flymeMode(Window window, boolean bright) {
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The dark-icon bit is read from a static field, so getInt takes null; the flag word
            // is read from this window's params and that bit is set or cleared, e.g. value 0b100
            // with bit 0b001 becomes 0b101.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (bright) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // setAttributes is what makes the window apply the changed params.
            window.setAttributes(lp);
        } catch (Exception e) {
            L.e(e);
        }
    }

    private static boolean isMIUI() {
        // A null result or an empty first line from getprop both mean not MIUI.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    private static boolean isFlyme() {
        try {
            //获取魅族系统操作版本标识符
            final Method method = Build.class.getMethod("hasSmartBar");
            // getMethod throws when Build has no hasSmartBar method, which returns false, so
            // reaching this line always gives true.
            return method != null;
        } catch (final Exception e) {
            return false;
        }
    }

    private static String getSystemProperty(String property) {
        BufferedReader mBufferedReader = null;
        try {
            Process mProcess = Runtime.getRuntime().exec("getprop " + property);
            mBufferedReader = new BufferedReader(new InputStreamReader(mProcess.getInputStream()), 1024);
            // Only the first output line is used; an IOException falls through to return null
            // after the finally block closes the reader.
            return mBufferedReader.readLine();
        } catch (IOException e) {
        } finally {
            try {
                if (mBufferedReader != null) {
                    mBufferedReader.close();
                }
            } catch (IOException e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return null;
    }

    public static void statusStyle(Activity activity, int style) {
        // Style codes other than 0, 1 or 2 leave the window unchanged.
        switch (style) {
            case 0:
                immersiveStyle(activity);
                break;
            case 1:
                fullScreenStyle(activity);
                break;
            case 2:
                fullScreenHasTextStyle(activity);
                break;
            default:
                break;
        }
    }

    private static void immersiveStyle(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // This flag is needed for setStatusBarColor to paint the bar; the layout flags let
            // content extend behind it.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.colorPrimary));
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Before Lollipop a view one status bar high is inserted at index 0 of the content
            // frame, and the existing first child is set to fit system windows; the content frame
            // must already have a child here.
            ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
            View v = new View(activity);
            v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getStatusBarHeight(activity)));
            v.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
            parent.getChildAt(0).setFitsSystemWindows(true);
            parent.addView(v, 0);
        }

    }

    private static void fullScreenStyle(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // This replaces all system UI visibility flags with full screen alone, which clears any
        // layout flags set earlier.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    private static void fullScreenHasTextStyle(Activity activity) {
        Window window = activity.getWindow();
        // Only above API 18 is the bar made translucent, and the first content child is set not to
        // fit system windows so it extends under the bar.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup mContentView = (ViewGroup) window.getDecorView().findViewById(android.R.id.content);
            mContentView.getChildAt(0).setFitsSystemWindows(false);
        }

    }
}

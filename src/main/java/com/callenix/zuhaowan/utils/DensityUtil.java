/*
 * Converts sizes between dp and pixels and reads the screen width and status bar height for layout
 * code. dip2px and px2dip use the static density field, while px2dp and dp2px read the system
 * display density on every call. px2dp, dp2px, getWidth and getStatusBarHeight first go through
 * PatchProxy.proxy and return its result when it reports isSupported.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.WindowManager;

import com.callenix.library.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DensityUtil extends DensityUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set from the system display metrics when the class loads, and again by the constructor.
     * dip2px and px2dip read it.
     */
    static float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Creating any instance overwrites the shared static value used by every static dip2px caller.
     */
    public DensityUtil() {
        density = Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * 根据手机的分辨率从dip的单位转成px
     */
    public static int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 根据手机的分辨率从px的单位转成dip
     */
    public float px2dip(float pxValue) {
        // No rounding is applied, so 33 px at density 2.75 gives 12.0.
        return pxValue / density;
    }

    public static float px2dp(float pixelValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(pixelValue)}, null, changeQuickRedirect, true, 12452, new Class[]{Float.TYPE}, Float.TYPE);
        if (result.isSupported) {
            return ((Float) result.result).floatValue();
        }
        return (pixelValue / Resources.getSystem()
                .getDisplayMetrics().density);
    }

    //dp转换px
    public static int dp2px(float dipValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Float(dipValue)}, null, changeQuickRedirect, true, 12450, new Class[]{Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        final float scale = Resources.getSystem()
                .getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    public static int getWidth(Context mContext) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mContext}, null, changeQuickRedirect, true, 12454, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int width = 0;
        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Width of the default display in pixels, as reported by the window manager of the given
        // context.
        width = manager.getDefaultDisplay().getWidth();
        return width;
    }

    //获取状态栏高度
    public static int getStatusBarHeight(Context context) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12453, new Class[]{Context.class}, Integer.TYPE);
        if (patchResult.isSupported) {
            return ((Integer) patchResult.result).intValue();
        }
        int result = 0;
        // Looks up the framework's status_bar_height dimension by name in the android package,
        // then converts it to whole pixels.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        result = context.getResources().getDimensionPixelSize(resourceId);
        return result;
    }

}

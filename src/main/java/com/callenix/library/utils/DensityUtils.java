package com.callenix.library.utils;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * dp与px转换. com.callenix.zuhaowan.utils.DensityUtil extends this class and adds the helpers
 * that use the system density.
 */
public class DensityUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    //dp转换px
    public static int dp2px(Context context, float dipValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Float(dipValue)}, null, changeQuickRedirect, true, 12451, new Class[]{Context.class, Float.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    //dp转换px, 同dp2px
    public static int dip2px(Context context, int dpValue) {
        return dp2px(context, dpValue);
    }
}

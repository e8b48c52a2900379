/*
 * Returns the full physical screen height in pixels, read from the default display's real metrics,
 * which include the areas covered by system bars.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ScreenUtil {
    /**
     * getRealMetrics needs API 17, hence the annotation. A missing WindowManager yields 0 rather
     * than an exception.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getScreenHeightPx(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context},null,changeQuickRedirect,true,12917,new Class[]{Context.class},Integer.TYPE);
        if(result.isSupported){
            return (Integer) result.result;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        int screenHeight= 0;
        if(windowManager!=null){
            windowManager.getDefaultDisplay().getRealMetrics(dm);
            screenHeight = dm.heightPixels;
        }else {
            return 0;

        }

        return screenHeight;

    }

    public static ChangeQuickRedirect changeQuickRedirect;
}

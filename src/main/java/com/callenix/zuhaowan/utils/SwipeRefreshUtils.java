/*
 * Gives a SwipeRefreshLayout one look: the spinner circle's background comes from the
 * bg_modular_color resource, the arrow is drawn black (rgb 0, 0, 0), and onRefreshListener runs
 * when the user pulls to refresh.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.graphics.Color;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <p>刷新<p>
 */
public class SwipeRefreshUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void swipeRefresh(Context context, SwipeRefreshLayout swipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        if (PatchProxy.proxy(new Object[]{context, swipeRefreshLayout, onRefreshListener}, null, changeQuickRedirect, true, 12934, new Class[]{Context.class, SwipeRefreshLayout.class, SwipeRefreshLayout.OnRefreshListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // An id that is not a colour resource throws Resources.NotFoundException.
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(context.getResources().getColor(R.color.bg_modular_color));
        swipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(0, 0, 0));
    }
}

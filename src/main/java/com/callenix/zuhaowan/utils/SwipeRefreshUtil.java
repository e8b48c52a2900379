/*
 * Applies one look to a SwipeRefreshLayout: the progress circle background comes from the
 * bg_modular_color resource, the spinner is drawn in black, and the given listener receives
 * refresh gestures.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.graphics.Color;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.callenix.zuhaowan.R;

/**
 * @ClassName SwipeRefreshUtil
 */

public class SwipeRefreshUtil {

    public static void setupSwipeRefresh(Context context, SwipeRefreshLayout mSwipeRefreshLayout, SwipeRefreshLayout.OnRefreshListener onRefreshListener) {
        mSwipeRefreshLayout.setProgressBackgroundColorSchemeColor(context.getResources().getColor(R.color.bg_modular_color));
        mSwipeRefreshLayout.setOnRefreshListener(onRefreshListener);
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(0, 0, 0));
    }
}

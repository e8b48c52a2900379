/*
 * Computes the refresh view's offset from the pull distance. Below refreshOffset it returns the
 * negative shortfall; at or past it, it returns half the excess. For example, with refreshOffset
 * 100, a pull of 60 gives -40 and a pull of 140 gives 20.
 */
package com.callenix.zuhaowan.widget.qmui;

import com.meituan.robust.ChangeQuickRedirect;

public class QMUICenterGravityRefreshOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {
    public static ChangeQuickRedirect changeQuickRedirect;

    
    @Override
    public int calculateRefreshOffset(int startRefreshOffset, int targetRefreshOffset, int refreshOffset, int currentPullOffset, int startCalculateOffset, int targetPullOffset) {

        if (currentPullOffset < refreshOffset) {
            return currentPullOffset - refreshOffset;
        } else {
            return (currentPullOffset - refreshOffset) / 2;
        }

    }
}

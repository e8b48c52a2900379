/*
 * Computes the refresh view's offset as the pull distance minus the larger of refreshOffset and
 * the midpoint of refreshOffset and targetPullOffset, with each half truncated. The view therefore
 * trails the finger by a fixed amount.
 */
package com.callenix.zuhaowan.widget.qmui;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class QMUIFollowRefreshOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int calculateRefreshOffset(int startRefreshOffset, int targetRefreshOffset, int refreshOffset, int currentPullOffset, int startCalculateOffset, int targetPullOffset) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(startRefreshOffset), new Integer(targetRefreshOffset), new Integer(refreshOffset), new Integer(currentPullOffset), new Integer(startCalculateOffset), new Integer(targetPullOffset)}, this, changeQuickRedirect, false, 14051, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        // When PatchProxy handles the call, its boxed result is returned in place of the
        // computation below.
        if (result.isSupported) {
            return (Integer) result.result;
        }

        int distanceToTarget = currentPullOffset - refreshOffset;

        // Example: refreshOffset 100, targetPullOffset 200 and pull 150 give min(50, 150 - 150) =
        // 0. When targetPullOffset is at most refreshOffset, the first term wins.
        return Math.min(distanceToTarget, currentPullOffset - (refreshOffset / 2 + targetPullOffset / 2));
    }
}

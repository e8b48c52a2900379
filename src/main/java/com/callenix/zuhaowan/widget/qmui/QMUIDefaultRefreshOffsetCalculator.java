/*
 * Maps the pull distance to the refresh view's offset by linear interpolation and does not use
 * refreshOffset.
 */
package com.callenix.zuhaowan.widget.qmui;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 下拉刷新布局的默认的偏移值计算器
 */
public class QMUIDefaultRefreshOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {
    public static ChangeQuickRedirect changeQuickRedirect;

    
    @Override
    public int calculateRefreshOffset(int startRefreshOffset, int targetRefreshOffset, int refreshOffset, int currentPullOffset, int startCalculateOffset, int targetPullOffset) {
        if (currentPullOffset >= targetPullOffset) {
            return targetRefreshOffset;
        }
        if (currentPullOffset > startCalculateOffset) {
            // Because of the checks above, targetPullOffset > currentPullOffset >
            // startCalculateOffset, so the divisor is positive. Example: start 0, target 100,
            // startCalculate 50, targetPull 150 and pull 100 give delta 0.5 and an offset of 50.
            float delta = (currentPullOffset - startCalculateOffset) * 1.0f / (targetPullOffset - startCalculateOffset);
            return (int) (startRefreshOffset + delta * (targetRefreshOffset - startRefreshOffset));
        }
        return startRefreshOffset;
    }
}

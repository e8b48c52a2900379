/*
 * A global layout listener that keeps a focused view visible above the soft keyboard by scrolling
 * a content view. When more than 100 px of the screen lies below the visible frame, it scrolls so
 * that the focus view's bottom meets the frame's bottom; otherwise it scrolls back to zero.
 * savedOffset keeps the focus view's first measured window y, so later scrolls are worked out from
 * that position.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘事件监听器#监听软键盘弹出/收起，执行滚动条操作
 */
public class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private View contentView;
    private View focusView;
    private int savedOffset;
    private Context context;

    public KeyboardScrollListener(Context context, View contentView, View focusView) {
        this.context = context;
        this.contentView = contentView;
        this.focusView = focusView;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = contentView.getRootView().getHeight();// 屏幕高度
        int softHeight = screenHeight - rect.bottom;// 软键盘高度
        int visiableHeight = screenHeight - (rect.bottom - rect.top);

        if (softHeight > 100) { // 软键盘弹出
            int[] location = new int[2];
            focusView.getLocationInWindow(location);
            // Set only while it is still 0 and never reset, even after the keyboard closes.
            if (savedOffset == 0) {
                savedOffset = location[1];
            }
            // For example, savedOffset 1500, view height 100 and visible bottom 1200 give a scroll
            // of 400.
            int offest = savedOffset + focusView.getHeight() - rect.bottom;

            // Scrolls only when the space below the focus view is smaller than the part of the
            // screen hidden by the frame.
            if ((screenHeight - location[1] - focusView.getHeight() < visiableHeight)) {
                contentView.scrollTo(0, offest);
            }
        } else {
            contentView.scrollTo(0, 0); // 软键盘收起 恢复滚动距离
        }
    }
}

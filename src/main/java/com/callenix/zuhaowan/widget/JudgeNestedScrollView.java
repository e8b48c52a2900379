/*
 * A NestedScrollView that takes over a touch gesture only when the gesture is mostly vertical and
 * has travelled past the touch slop, leaving horizontal or short moves to its children.
 * setNeedScroll(false) stops it from intercepting move events, while down events still reach the
 * base class. Scroll changes are passed on to an optional listener.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class JudgeNestedScrollView extends NestedScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 触发操作的最小距离
     */
    private int scaledTouchSlop;
    private float startDragY;
    /**
     * 记录X轴和Y轴方向的移动距离
     * 记录上次触发ACTION_MOVE事件时的XY坐标
     */
    private float xDistance, yDistance, xLast, yLast;
    /**
     * When false, move events are never intercepted here, so children keep the gesture. Defaults
     * to true.
     */
    private boolean isNeedScroll = true;

    /**
     * Null until setScrollViewListener is called; while it is null, scroll changes are not
     * forwarded.
     */
    private ScrollViewListener scrollViewListener = null;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // The slop is scaled for the device density, so the threshold is compared in pixels.
        scaledTouchSlop = viewConfiguration.getScaledTouchSlop();
    }

    public boolean getNeedScroll() {
        return isNeedScroll;
    }

    public void setNeedScroll(boolean isNeedScroll) {
        this.isNeedScroll = isNeedScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(@androidx.annotation.NonNull MotionEvent ev) {

        // A supported PatchProxy result replaces the whole method, including its return value.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 13373, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

//需要消耗 event 自己处理，返回 true；不需要消耗 event，返回 false。
        ev.getAction();
        switch (ev.getAction()) {
            // A new gesture clears both sums and records the start point, then breaks to the base
            // class so its own down handling still runs.
            case MotionEvent.ACTION_DOWN:
                xDistance = yDistance = 0f;
                xLast = ev.getX();
                yLast = ev.getY();

                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();

                // Absolute steps are summed, so these are path lengths rather than net
                // displacement. E.g. moves of (5, 3) then (2, 10) give x 7 and y 13; with a slop
                // of 8 the second move is intercepted.
                xDistance += Math.abs(curX - xLast);
                yDistance += Math.abs(curY - yLast);
                xLast = curX;
                yLast = curY;

                // Ties go to the children: equal horizontal and vertical distance is not
                // intercepted.
                if (xDistance >= yDistance || yDistance < scaledTouchSlop) {
                    return false;
                }

                if (!isNeedScroll) {
                    return false;
                }

                // 纵向滑动占优且超过最小距离时拦截
                return true;
        }
        // Up, cancel and any other actions are left to the base class; move events never reach it.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

        if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 13374, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The base call runs first, then the listener receives the same new and old offsets.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * Callback for scroll offsets: x and y are the new offsets, oldX and oldY the previous ones.
     */
    public interface ScrollViewListener {
        void onScrollChanged(JudgeNestedScrollView scrollView, int x, int y, int oldX, int oldY);
    }
}

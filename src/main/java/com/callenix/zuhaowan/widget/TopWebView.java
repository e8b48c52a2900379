/*
 * Raises an isTop flag when a scroll tries to move upward while the content is already at or above
 * the top edge. overScrollBy sets the flag from the scroll deltas the WebView reports,
 * onTouchEvent clears it on every down and up event, and callers read isTop() to learn whether
 * such an attempt happened since the last reset. The overScrolled and scrollChanged overrides only
 * pass through to the superclass.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class TopWebView extends WebView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only in overScrollBy and cleared only in onTouchEvent.
     */
    private boolean isTop = false;

    public boolean isTop() {
        return isTop;
    }

    public TopWebView(Context context) {
        super(context);
    }

    public TopWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean overScrollBy(int deltaX, int deltaY, int scrollX,
                                   int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
                                   int maxOverScrollY, boolean isTouchEvent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(deltaX), new Integer(deltaY), new Integer(scrollX), new Integer(scrollY), new Integer(scrollRangeX), new Integer(scrollRangeY), new Integer(maxOverScrollX), new Integer(maxOverScrollY), new Byte(isTouchEvent ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13750, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Negative deltaY means an upward scroll, which cannot go further when scrollY is 0 or
        // less: deltaY -12 at scrollY 0 sets the flag. The scroll itself is still handed to the
        // superclass unchanged.
        if (scrollY <= 0 && !isTop && deltaY < 0) {
            isTop = true;
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        if (PatchProxy.proxy(new Object[]{new Integer(scrollX), new Integer(scrollY), new Byte(clampedX ? (byte) 1 : (byte) 0), new Byte(clampedY ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13751, new Class[]{Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (PatchProxy.proxy(new Object[]{new Integer(l), new Integer(t), new Integer(oldl), new Integer(oldt)}, this, changeQuickRedirect, false, 13752, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 13753, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Clearing on both down and up means the flag reads false after a gesture ends unless an
        // overScrollBy call meets the condition after the up event.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:// 按下
                isTop = false;
                break;
            case MotionEvent.ACTION_UP:// 放开
                isTop = false;
                break;
        }
        return super.onTouchEvent(event);
    }

}

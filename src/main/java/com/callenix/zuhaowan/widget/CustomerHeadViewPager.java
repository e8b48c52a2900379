/*
 * Lets its height follow the tallest of its current page views, and lets swiping be switched off.
 * Each measure pass lets ViewPager measure normally, then measures every child at its natural
 * height and measures the pager again with the largest value as an exact height.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 自定义Viewpager 自适应高度
 */
public class CustomerHeadViewPager extends ViewPager {
    //是否可以滑动 默认可滑动
    private boolean scanScroll =true;
    public CustomerHeadViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomerHeadViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    //设置是否可滑动
    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, this short-circuits without calling super, so the pager neither
        // takes touches from its pages nor handles drags itself.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first pass lets ViewPager bring its page views up to date, so the loop below sees
        // the children that are currently attached.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取最大高
        int maxHeight = 0;
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An UNSPECIFIED height lets each page report its full content height rather than
                // one capped by the parent.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int height = child.getMeasuredHeight();
                if (height > maxHeight) {
                    maxHeight = height;
                }
            }
        }
        // With no children maxHeight stays 0, and the pager is measured 0 pixels tall.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
    }
}

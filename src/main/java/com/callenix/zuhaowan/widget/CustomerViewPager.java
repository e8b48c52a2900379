/*
 * A ViewPager whose touch handling can be switched off through setScanScroll. It otherwise behaves
 * as a plain ViewPager, including its measuring.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomerViewPager extends ViewPager {
    //是否可以滑动 默认可滑动
    private boolean scanScroll = true;

    public CustomerViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomerViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    //设置是否可滑动
    public void setScanScroll(boolean scanScroll) {
        this.scanScroll = scanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // If scanScroll is false, super is never called, so drags pass through to the page views
        // and the pager does not scroll from touch.
        return scanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll && super.onTouchEvent(ev);
    }
}

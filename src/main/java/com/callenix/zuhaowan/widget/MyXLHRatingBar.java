package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.example.xlhratingbar_lib.XLHRatingBar;

/**
 * Star rating for display only: shows the count set with setCountSelected() and ignores taps.
 */
public class MyXLHRatingBar extends XLHRatingBar {

    public MyXLHRatingBar(Context context) {
        super(context);
    }

    public MyXLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyXLHRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}

package com.callenix.zuhaowan.widget.accountcomment;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SegmentTabLayout;

/**
 * Segment tabs of the account comment screen: FlycoTabLayout's SegmentTabLayout under the app's
 * own name.
 */
public class MySegmentTabLayout extends SegmentTabLayout {

    public MySegmentTabLayout(Context context) {
        super(context);
    }

    public MySegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySegmentTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

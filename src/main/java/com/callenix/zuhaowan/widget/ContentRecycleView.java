package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView placed as content inside a scrolling page: it leaves nested scrolling to the page
 * and does not take focus from it.
 */
public class ContentRecycleView extends RecyclerView {

    public ContentRecycleView(Context context) {
        this(context, null);
    }

    public ContentRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentRecycleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
    }
}

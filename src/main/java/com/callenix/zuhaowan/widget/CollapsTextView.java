package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Collapsible description text; the same view as CollapsedTextView.
 */
public class CollapsTextView extends CollapsedTextView {

    public CollapsTextView(Context context) {
        super(context);
    }

    public CollapsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CollapsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

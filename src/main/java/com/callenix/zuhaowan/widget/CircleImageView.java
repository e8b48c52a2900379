package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Round avatar image: the served de.hdodenhof CircleImageView under the app's own name.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

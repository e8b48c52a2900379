package com.callenix.zuhaowan.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Image span for a drawable resource at its intrinsic size, centred on the text line (the
 * centring is VipImageSpan's).
 */
public class CenteredImageSpan extends VipImageSpan {

    public CenteredImageSpan(Context context, int resourceId) {
        super(boundDrawable(context, resourceId));
    }

    private static Drawable boundDrawable(Context context, int resourceId) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}

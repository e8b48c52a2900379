package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.List;

/**
 * Hot search words as rounded tags in a grid; the caller handles taps.
 */
public class SearchHotAdapter extends TextListAdapter {

    public SearchHotAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected TextView newRow(float density) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (32 * density)));
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(0xFF666666);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF5F5F5);
        bg.setCornerRadius(16 * density);
        textView.setBackground(bg);
        return textView;
    }
}

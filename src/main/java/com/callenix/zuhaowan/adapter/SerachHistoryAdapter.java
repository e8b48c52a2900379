package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.List;

/**
 * Past search words, newest first as the list gives them, one line each; the caller handles
 * taps.
 */
public class SerachHistoryAdapter extends TextListAdapter {

    public SerachHistoryAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    protected TextView newRow(float density) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF666666);
        return textView;
    }
}

package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.List;

/**
 * The buyer's orders, one line per entry; a null list shows nothing.
 */
public class MyBuyOrderAdapter extends TextListAdapter {

    public MyBuyOrderAdapter(List<String> list, Context context) {
        super(context, list);
    }

    @Override
    protected TextView newRow(float density) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding((int) (15 * density), 0, (int) (15 * density), 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(0xFF333333);
        return textView;
    }
}

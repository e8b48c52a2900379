package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import java.util.List;

/**
 * Category column of the classify screen: one row per category name, the selected row drawn
 * white with dark text, the others grey. notifyView() moves the selection.
 */
public class ClassifyListAdapter extends TextListAdapter {

    private int selectedPosition;

    public ClassifyListAdapter(List<String> list, Context context, int selectedPosition) {
        super(context, list);
        this.selectedPosition = selectedPosition;
    }

    /** Selects the row at position and redraws the column. */
    public void notifyView(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected TextView newRow(float density) {
        TextView textView = new TextView(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, context.getResources().getDisplayMetrics());
        textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        boolean selected = position == selectedPosition;
        textView.setBackgroundColor(selected ? Color.WHITE : 0xFFF2F2F2);
        textView.setTextColor(selected ? 0xFF333333 : 0xFF999999);
        return textView;
    }
}

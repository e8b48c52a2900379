package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * One TextView row per string: newRow makes the row's look once, each row then shows its entry.
 */
public abstract class TextListAdapter extends ListBaseAdapter<String> {

    protected TextListAdapter(Context context, List<String> list) {
        super(context, list);
    }

    /** A new row view, with the screen density for its sizes. */
    protected abstract TextView newRow(float density);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = newRow(context.getResources().getDisplayMetrics().density);
        }
        textView.setText(list.get(position));
        return textView;
    }
}

/*
 * A ListView BaseAdapter over a list of strings, using the view-holder pattern. It colors one
 * selected row and gives the first and last rows their own backgrounds. The selected index lives
 * in clickTemp, and setSeclection only stores it, so callers need notifyDataSetChanged for the
 * colors to update.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：列表适配器
 */

public class KeyTypeLPWAdapter extends BaseAdapter {
    private Context context;
    /**
     * The empty list is replaced by the constructor argument. The list passed in must be non-null,
     * since getCount calls size on it.
     */
    private List<String> list = new ArrayList<>();
    /**
     * -1 means no row is selected, because positions start at 0.
     */
    private int clickTemp = -1;

    //标识选择的Item
    public void setSeclection(int position) {
        clickTemp = position;
    }

    public int getSeclection() {
        return clickTemp;
    }
    public KeyTypeLPWAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BlackNameHolder mHolder = null;
        // Setup runs only on first inflation: the text gets at least 5 ems on a single line, and
        // the inflated row and text backgrounds are saved so that recycled views can restore them
        // later.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_equipment_level1, null);
            mHolder = new BlackNameHolder();
            mHolder.tv_list = (TextView) convertView.findViewById(R.id.tv_equipment_level1);
            mHolder.tv_list.setMinEms(5);
            mHolder.tv_list.setSingleLine();
            mHolder.rowBackground = convertView.getBackground();
            mHolder.textBackground = mHolder.tv_list.getBackground();
            convertView.setTag(mHolder);
        } else {
            mHolder = (BlackNameHolder) convertView.getTag();
        }
        mHolder.tv_list.setText(list.get(position));

        if (clickTemp == position) {
            mHolder.tv_list.setTextColor(context.getResources().getColor(R.color.bg_orange_text));
        } else {
            mHolder.tv_list.setTextColor(context.getResources().getColor(R.color.txt_tab_color));
        }

        // Position 0 wins when the list has one item. Otherwise the last row is found by count, so
        // with 5 items that is position 4. The last row changes only the text background. Middle
        // rows get back the backgrounds saved at inflation, undoing first or last styling from
        // earlier use.
        if (position == 0) {
            convertView.setBackgroundColor(Color.parseColor("#ededed"));
            mHolder.tv_list.setBackgroundResource(R.drawable.shape_popup_window_item_1);
        }  else if (getCount() == position + 1) {
            mHolder.tv_list.setBackgroundResource(R.drawable.shape_popup_window_item_2);
        } else {
            convertView.setBackgroundDrawable(mHolder.rowBackground);
            mHolder.tv_list.setBackgroundDrawable(mHolder.textBackground);
        }
        return convertView;
    }

    /**
     * Inner holder stored as the row's tag. It caches the text view and both original backgrounds.
     */
    class BlackNameHolder {
        TextView tv_list;
        Drawable rowBackground;
        Drawable textBackground;
    }

}

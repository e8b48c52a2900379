/*
 * Shows a list of name/value pairs from ComplaintBean items, one item_type_title row each. The
 * name and the value go into two text views that are cached in a holder kept as the view's tag.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.ComplaintBean;

import java.util.List;

public class TypeNameIdListAdapter extends BaseAdapter {

    private Context context;
    private List<ComplaintBean> list;

    public TypeNameIdListAdapter(Context context, List<ComplaintBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the ComplaintBean itself, so a click handler can read the chosen item's name and
        // value.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyBuyListHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_type_title, null);
            holder = new MyBuyListHolder();
            holder.tv_type_name = (TextView) convertView.findViewById(R.id.tv_type_name);
            holder.tv_type_id = (TextView) convertView.findViewById(R.id.tv_type_id);
            convertView.setTag(holder);
        } else {
            holder = (MyBuyListHolder) convertView.getTag();
        }
        // The fields are read directly: item_name goes to the name view and item_value to the id
        // view.
        ComplaintBean bean = list.get(position);
        holder.tv_type_name.setText(bean.item_name);
        holder.tv_type_id.setText(bean.item_value);
        return convertView;
    }

    class MyBuyListHolder {
        TextView tv_type_name;
        TextView tv_type_id;
    }
}

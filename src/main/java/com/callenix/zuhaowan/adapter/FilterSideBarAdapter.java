/*
 * Backs a ListView of side-bar filter options grouped by first letter. A letter header shows only
 * on the row the caller's map assigns to that letter, and selected options get a tick image and a
 * red name. The caller supplies both the option list and the letter-to-position map, and getView
 * compares each row position against that map. Views are reused through convertView, with a
 * ViewHolder stored as the view's tag.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 侧边栏筛选条件列表适配器
 */
public class FilterSideBarAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<FilterArrBean.AdvancedFilterBean.DataListBean> list;
    /**
     * The empty map from the initializer is replaced by the constructor argument, so header
     * positions always come from the caller.
     */
    private Map<String, Integer> map = new HashMap<String, Integer>();
    private Context context;
    /**
     * The position last recorded by setSeclection; -1 means none.
     */
    private int clickTemp = -1;

    public FilterSideBarAdapter(Context context, List<FilterArrBean.AdvancedFilterBean.DataListBean> list, Map<String, Integer> map) {
        this.context = context;
        this.list = list;
        this.map = map;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 911, new Class[0],
                int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 912, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSeclection(int position) {
        clickTemp = position;
    }

    public int getSeclection() {
        return clickTemp;
    }

    public class ViewHolder {
        TextView txtName, txtFirstLetter;
        ImageView iv_selected;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this,
                changeQuickRedirect, false, 913, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so layout parameters declared on the XML root are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_side_filter_a, null);
            holder.txtFirstLetter = (TextView) convertView.findViewById(R.id.t1);
            holder.txtName = (TextView) convertView.findViewById(R.id.t2);
            holder.iv_selected = (ImageView) convertView.findViewById(R.id.iv_selected);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.txtName.setText(list.get(position).data_name);

        String letter = list.get(position).first_letter;
        // A header shows only where the map's position for this letter equals the current row. For
        // example, map {B=3} shows "B" on row 3 and hides it on rows 4 and 5 with the same letter.
        // The null check covers letters that are absent from the map.
        if (map.get(letter) != null && map.get(letter).equals(position)) {
            holder.txtFirstLetter.setText(letter);
            holder.txtFirstLetter.setVisibility(View.VISIBLE);
        } else {
            holder.txtFirstLetter.setVisibility(View.GONE);
        }
        if (clickTemp == position) {
            holder.txtName.setTextColor(Color.rgb(255, 112, 67));
        } else {
            holder.txtName.setTextColor(Color.rgb(51, 51, 51));
        }
        //是否选中
        if (list.get(position).selected) {
            holder.txtName.setTextColor(Color.rgb(247, 74, 46));
            holder.iv_selected.setVisibility(View.VISIBLE);
        } else {
            holder.txtName.setTextColor(Color.rgb(136, 136, 136));
            holder.iv_selected.setVisibility(View.GONE);
        }
        return convertView;
    }
}

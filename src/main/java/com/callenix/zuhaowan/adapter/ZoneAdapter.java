/*
 * Shows a ListView of zone names with at most one highlighted row. The selected position lives in
 * clickTemp, which callers set through setSeclection; getView compares each row's position with it
 * to choose the text color and whether the marker image shows. Setting the selection does not
 * redraw rows itself; rows pick up the new value when getView runs again. Views are reused through
 * a holder stored in each row's tag.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.graphics.Color;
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

import java.util.ArrayList;
import java.util.List;

public class ZoneAdapter extends BaseAdapter {


    private Context context;
    /**
     * The constructor replaces this list with the caller's list, so the adapter reads and follows
     * that same list.
     */
    private List<FilterArrBean.ZoneBean> list = new ArrayList<>();
    /**
     * -1 is below every valid position, so no row is highlighted until a selection is set.
     */
    private int clickTemp = -1;

    public int getSeclection() {
        return clickTemp;
    }

    /**
     * Only the field changes; rows already drawn keep their old colors until the list calls
     * getView again, for example after notifyDataSetChanged.
     */
    public void setSeclection(int position) {
        clickTemp = position;
    }

    public ZoneAdapter(Context context, List<FilterArrBean.ZoneBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1202, new Class[0], Integer.TYPE);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : list.size();
    }

    @Override
    public Object getItem(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1203, new Class[]{Integer.TYPE}, Object.class);
        return proxy.isSupported ? proxy.result : list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 1204, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        BlackNameHolder holder;
        // A fresh row is inflated and its holder built only when no recycled view is offered; the
        // minimum width and single-line setting are applied once here and kept on reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sort_type, null);
            holder = new BlackNameHolder();
            holder.tv_list = (TextView) convertView.findViewById(R.id.tv_bxyx);
            holder.img = (ImageView) convertView.findViewById(R.id.sort_img);
            holder.tv_list.setMinEms(6);//设置最小宽度
            holder.tv_list.setSingleLine();//设置单行显示

            convertView.setTag(holder);
        } else {
            // A recycled row always carries the holder set above, so the cast holds for views this
            // adapter created.
            holder = (BlackNameHolder) convertView.getTag();
        }
        holder.tv_list.setText(list.get(position).getName());
        // The selected row gets orange text (255, 112, 67) and a visible marker; every other row
        // is reset to dark grey (51, 51, 51) with the marker GONE, clearing leftovers from
        // recycled rows.
        if (clickTemp == position) {
            holder.tv_list.setTextColor(Color.rgb(255, 112, 67));
            holder.img.setVisibility(View.VISIBLE);
        } else {
            holder.tv_list.setTextColor(Color.rgb(51, 51, 51));
            holder.img.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the two child views so findViewById runs only when a row is first inflated.
     */
    class BlackNameHolder {
        private TextView tv_list;
        private ImageView img;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}

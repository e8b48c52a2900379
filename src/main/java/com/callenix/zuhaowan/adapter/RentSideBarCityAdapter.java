/*
 * Drives a side list of games grouped by first pinyin letter. Each row shows a game title, with a
 * letter header only on the first row of its letter group. The caller supplies a map from each
 * letter to the index of its first row, and those indexes must match positions in the list.
 * setSeclection records the chosen index and getView colours titles against it, but the adapter
 * never refreshes itself, so the caller must trigger a redraw.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.AllGameBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RentSideBarCityAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<AllGameBean> list;
    private Context context;
    /**
     * The constructor replaces this empty map with the caller's map.
     */
    private Map<String, Integer> map = new HashMap<>();
    /**
     * -1 means no row is selected, since no list position equals it.
     */
    private int clickTemp = -1;

    public RentSideBarCityAdapter(Context mContext, List<AllGameBean> list, Map<String, Integer> map) {
        context = mContext;
        this.list = list;
        this.map = map;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1110,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect,
                false, 1111, new Class[]{int.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    //记录选中的位置
    public void setSeclection(int pos) {
        // Only stores the position. Rows show the new highlight the next time the list redraws
        // them.
        clickTemp = pos;
    }

    public int getSeclection() {
        return clickTemp;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this,
                changeQuickRedirect, false, 1112, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_side, null);
            viewHolder.txtFirstLetter = (TextView) view.findViewById(R.id.t1);
            viewHolder.txtName = (TextView) view.findViewById(R.id.t2);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.txtName.setText(list.get(i).getTitle());
        // Example with map {"A"=0, "B"=3}: the row at 3 with letter "B" shows the "B" header,
        // while later "B" rows at 4 and 5 hide it. A letter missing from the map gets no header at
        // all.
        final String letter = list.get(i).getPinyincode();
        // 只在该首字母的第一项显示字母标题
        if (this.map.get(letter) != null) {
            // equals boxes i and compares by value, so positions beyond the small Integer cache
            // still match, which == on Integer objects would not guarantee.
            if (map.get(letter).equals(i)) {
                viewHolder.txtFirstLetter.setText(letter);
                viewHolder.txtFirstLetter.setVisibility(View.VISIBLE);
            } else {
                viewHolder.txtFirstLetter.setVisibility(View.GONE);
            }
        } else {
            viewHolder.txtFirstLetter.setVisibility(View.GONE);

        }

        // The selected row's title uses rgb(255,112,67) and every other row uses rgb(51,51,51).
        // Both branches set a colour because a recycled row keeps its old one.
        if (clickTemp == i) {
            viewHolder.txtName.setTextColor(Color.rgb(255, 112, 67));
        } else {
            viewHolder.txtName.setTextColor(Color.rgb(51, 51, 51));
        }

        return view;
    }

    public class ViewHolder {
        TextView txtFirstLetter;
        TextView txtName;

    }

}

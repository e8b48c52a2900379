/*
 * A BaseAdapter that lists GameSxBean titles for an AdapterView and shows the row whose position
 * equals clickTemp in black, with the others in grey. getView reuses convertView through a
 * BlackNameHolder stored in the view tag, so findViewById runs only when a row is first inflated.
 * getCount, getItem and getView first defer to a Robust patch when one supports them.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.GameSxBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class GameSxAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    private List<GameSxBean> list = new ArrayList<>();
    private Context context;
    /**
     * The starting value -1 matches no position, so every row is drawn grey.
     */
    private int clickTemp = -1;

    public GameSxAdapter(Context context, List<GameSxBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 963, new Class[]{}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 964, new Class[]{int.class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 965, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        View view = convertView;
        BlackNameHolder holder;
        // Inflate only when there is no recycled view. setMinEms and setSingleLine are applied
        // once here because they persist on reused views.
        if (view == null) {
            view = View.inflate(context,
                    R.layout.item_gamesx_rent, null);
            holder = new BlackNameHolder();
            holder.tv_list = (TextView) view.findViewById(R.id.tv_gamename);
            holder.tv_list.setMinEms(6);
            holder.tv_list.setSingleLine();
            // Storing the holder in the tag lets the else branch skip the view lookups.
            view.setTag(holder);
        } else {
            holder = (BlackNameHolder) view.getTag();
        }
        holder.tv_list.setText(list.get(position).getTitle());
        // The color is set on every call because a reused view may still show another position's
        // highlight.
        if (clickTemp == position) {
            holder.tv_list.setTextColor(Color.rgb(0, 0, 0));

        } else {
            holder.tv_list.setTextColor(Color.rgb(136, 136, 136));
        }
        return view;
    }

    class BlackNameHolder {
        TextView tv_list;
    }
}

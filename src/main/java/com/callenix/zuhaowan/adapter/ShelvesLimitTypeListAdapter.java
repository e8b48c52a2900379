/*
 * Lists shelving restriction options as text rows, one per string in the list given to the
 * constructor. Rows are inflated from item_shelves_choose and keep a MyViewHolder as their tag, so
 * a recycled row only has its text reset.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 上架限制
 */

public class ShelvesLimitTypeListAdapter extends BaseAdapter {
    /**
     * If PatchProxy reports getCount or getView as supported, its result replaces that method's
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor replaces this empty list with the caller's list, and getCount reads it
     * directly, so the caller's later edits count after the adapter is notified.
     */
    private List<String> list = new ArrayList<>();
    private Context context;
    public ShelvesLimitTypeListAdapter(Context mContext, List<String> list) {
        context = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1143,
                new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this,
                changeQuickRedirect, false, 1144, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        MyViewHolder viewHolder = null;
        // A row is inflated only when no recycled view is supplied. Otherwise the cached holder is
        // read back from the tag.
        if (view == null) {
            view = View.inflate(context, R.layout.item_shelves_choose, null);
            viewHolder = new MyViewHolder();
            viewHolder.tv_shelves=view.findViewById(R.id.tv_shelves);
            view.setTag(viewHolder);

        } else {
            viewHolder = (MyViewHolder) view.getTag();
        }
        // The text is set on every call, so a reused row never keeps the previous option's label.
        viewHolder.tv_shelves.setText(list.get(i));

        return view;
    }

    class MyViewHolder {
        public TextView tv_shelves;
    }
}

/*
 * Shows InfoTypeBean entries as grid cells, each with the entry's name and either an add marker or
 * a cancel marker. The constructor's mode sets the marker for every cell. With 1, cancel shows and
 * add is hidden. With 0, add shows and cancel is hidden. Any other value leaves both markers as
 * the layout or a recycled cell had them.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.InfoTypeBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class InfoTypeGridAdapter extends BaseAdapter {
    /**
     * Checked at the top of getCount and getView. When PatchProxy reports the call as supported,
     * its result is returned and the method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The constructor replaces this empty list with the caller's list, so later changes to that
     * list appear after notifyDataSetChanged.
     */
    private List<InfoTypeBean> list=new ArrayList<>();
    private Context context;
    private int type;//0 添加  1 关闭

    public InfoTypeGridAdapter(Context mContext, List<InfoTypeBean> list,int type) {
        context = mContext;
        this.list=list;
        this.type=type;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 984,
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this,
                changeQuickRedirect, false, 985, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // This local named type hides the mode field of the same name, so the mode checks below
        // must use this.type.
        final InfoTypeBean type=list.get(i);
        MyViewHolder viewHolder = null;
        // A cell is inflated only when no recycled view is passed in. The holder stored as the tag
        // lets a reused cell skip the findViewById lookups.
        if (view == null) {
            view = View.inflate(context, R.layout.item_infotype_grid, null);
            viewHolder = new MyViewHolder();
            viewHolder.tv_type_name=view.findViewById(R.id.tv_type_name);
            viewHolder.tv_add=view.findViewById(R.id.tv_add);
            viewHolder.tv_cancel=view.findViewById(R.id.tv_cancel);
            view.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) view.getTag();
        }

        viewHolder.tv_type_name.setText(type.name);
        // Both branches set both markers because a recycled cell keeps the visibility it had
        // before.
        if (this.type==1){
            viewHolder.tv_add.setVisibility(View.GONE);
            viewHolder.tv_cancel.setVisibility(View.VISIBLE);
        }else if (this.type==0){
            viewHolder.tv_add.setVisibility(View.VISIBLE);
            viewHolder.tv_cancel.setVisibility(View.GONE);
        }

        return view;
    }

    class MyViewHolder {
        TextView tv_type_name;
        TextView tv_add;
        TextView tv_cancel;
    }
}

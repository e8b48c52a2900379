/*
 * Shows a game's hot tags as text cells, one per HotMarkEntity, each labelled with its mark name.
 * getCount and getView read the list passed to the constructor. Each new cell caches its TextView
 * in a BugImgHolder tag, so a recycled cell skips the lookup.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.NewGameDetailBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

/**
 * 标签
 */

public class NewGameTagAdapter extends BaseAdapter {
    /**
     * If PatchProxy reports getCount or getView as supported, its result replaces that method's
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<NewGameDetailBean.HotMarkEntity> list;
    private Context context;

    public NewGameTagAdapter(Context context, List<NewGameDetailBean.HotMarkEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1047,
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
        // The position doubles as the item id, so an id only identifies a tag while the list order
        // stays the same.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), view, viewGroup}, this,
                changeQuickRedirect, false, 1048, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        BugImgHolder viewHolder;
        // The cast in the else branch relies on recycled cells coming from this adapter, whose tag
        // is always a BugImgHolder.
        if (view == null) {
            view = View.inflate(context, R.layout.item_tag_gamedetal, null);
            viewHolder = new BugImgHolder();
            viewHolder.tvtag = view.findViewById(R.id.text_item);
            view.setTag(viewHolder);
        } else {
            viewHolder = (BugImgHolder) view.getTag();
        }

        // The text is set on every call, recycled cells included, so a reused cell never shows an
        // earlier tag's name.
        viewHolder.tvtag.setText(list.get(i).getMarkName());
        return view;
    }

    class BugImgHolder {
        TextView tvtag;
    }

}

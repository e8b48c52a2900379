/*
 * Supplies list rows for GameBean items: each row shows the item's title, and shows the item's
 * pinyin code as a group header only when the map records this row's position for that code. The
 * caller provides both the list and the code-to-position map, and the adapter only reads them.
 * getCount, getItem and getView first ask the Robust PatchProxy, using changeQuickRedirect and a
 * per-method index, whether a patch handles the call; if one does, its result is returned and the
 * method's own body is skipped.
 */
package com.callenix.zuhaowan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.GameBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SideBarCityAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<GameBean> list;
    /**
     * The HashMap created here is replaced in the constructor by the caller's map, so the adapter
     * reads whatever that map holds when each row is bound.
     */
    private Map<String, Integer> map = new HashMap<String, Integer>();
    private Context context;

    public SideBarCityAdapter(Context context, List<GameBean> list, Map<String, Integer> map) {
        this.context = context;
        this.list = list;
        this.map = map;
    }

    @Override
    public int getCount()
    {
        // When result.isSupported, the patched value is returned in place of list.size().
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1167,
                new Class[0], int.class);
        if (result.isSupported)
        {
            return (Integer) result.result;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                false, 1168, new Class[]{int.class}, Object.class);
        if (result.isSupported)
        {
            return result.result;
        }
        return list.get(position);
    }

    @Override
    public long getItemId(int position)
    {

        // The position itself is used as the id, so ids change whenever items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this,
                changeQuickRedirect, false, 1169, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported)
        {
            return (View) result.result;
        }
        final ViewHolder holder;
        // A row view is inflated and its two TextViews are looked up only when there is no
        // recycled view. The holder is stored as the tag so that reused rows skip findViewById.
        if (convertView == null)
        {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_side, null);
            holder.txtFirstLetter = (TextView) convertView
                    .findViewById(R.id.t1);
            holder.txtName = (TextView) convertView.findViewById(R.id.t2);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.txtName.setText(list.get(position).getTitle());
        // Example: if the map holds "A" mapped to 0 and rows 0 and 1 both have code "A", row 0
        // shows the header "A" and row 1 hides it. A code that is missing from the map hides the
        // header at every position.
        String key = list.get(position).getPinyincode();
        // Show the letter header only on the first item of its group
        if (map.get(key) != null && map.get(key).equals(position)) {
            holder.txtFirstLetter.setText(key);
            holder.txtFirstLetter.setVisibility(View.VISIBLE);
        } else {
            // The header must be hidden explicitly, because a recycled row may still show the
            // header it was given for an earlier position.
            holder.txtFirstLetter.setVisibility(View.GONE);
        }
        return convertView;
    }
    public class ViewHolder
    {
        TextView txtFirstLetter;
        TextView txtName;
    }
}

/*
 * Drives the right list of SortItem rows, which mixes category titles and detail entries.
 * getItemViewType reports each item's own viewType, and onCreateViewHolder uses that value to
 * choose a holder and layout. Title rows get RightBigSortViewHolder and all other rows get
 * RightSmallSortViewHolder.
 */
package com.callenix.zuhaowan.ui.rent.equipmentadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.rent.bean.ItemType;
import com.callenix.zuhaowan.ui.rent.bean.SortItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RightAdapter extends SimpleRecyclerAdapter<SortItem>{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The type comes straight from the item, so whoever builds items must set viewType. An unset
     * int field is 0, which means title.
     */
    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10437, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return items.get(position).viewType;
    }
    /**
     * Only SORT_TITLE (0) gets the title layout. Any other value, 1 or not, falls to the detail
     * layout. For example, items with types [0,1,1] give one title row followed by two detail
     * rows.
     */
    @Override
    public SimpleViewHolder<SortItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 10436, new Class[]{ViewGroup.class, Integer.TYPE}, SimpleViewHolder.class);
        if (result.isSupported) {
            return (SimpleViewHolder) result.result;
        }
        // 根据viewType 填充不同的布局文件到 SimpleViewHolder中
        if (viewType == ItemType.SORT_TITLE) {
            // 分类标题栏
            return new RightBigSortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rentdescsearch_rightbigsort, parent, false), this);
        } else {
            // 分类详细内容
            return new RightSmallSortViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rentdescsearch_rightinfo, parent, false), this);
        }
    }
}

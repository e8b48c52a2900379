/*
 * Drives the left category list of SortBean rows and tracks the one highlighted row.
 * setSelectedPosition flips isSelected on the old and new beans and asks for both rows to be
 * rebound. LeftViewHolder.refreshView then reads isSelected to restyle each row.
 */
package com.callenix.zuhaowan.ui.rent.equipmentadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.rent.bean.SortBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LeftAdapter extends SimpleRecyclerAdapter<SortBean> {
    /**
     * When a patch is set here and reports a call as supported, each method returns the patched
     * result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 当前选中的条目
     */
    private int mSelectedPosition;

    /**
     * The previous index is kept in mSelectedPosition, which starts at 0, so items must be
     * non-empty and position in range or get throws. For example, with row 2 selected, calling 5
     * clears row 2, sets row 5 and stores 5. Passing the current index clears the row and then
     * sets it again.
     */
    public void setSelectedPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 10434, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // 以前选中的，取消选中
        items.get(mSelectedPosition).isSelected = false;
        // Rebinding this row makes refreshView redraw it unhighlighted, because changing the flag
        // alone does not repaint.
        notifyItemChanged(mSelectedPosition);
        // 新的选中
        items.get(position).isSelected = true;
        notifyItemChanged(position);
        // 刷新完毕
        mSelectedPosition = position;
    }
    @Override
    public SimpleViewHolder<SortBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 10433, new Class[]{ViewGroup.class, Integer.TYPE}, SimpleViewHolder.class);
        if (result.isSupported) {
            return (SimpleViewHolder) result.result;
        }
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the layout params resolve.
        return new LeftViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rentdescsearch_left, parent, false), this);
    }
}

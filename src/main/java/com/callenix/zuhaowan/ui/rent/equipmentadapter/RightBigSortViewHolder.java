/*
 * Binds a category title row in the right list by writing SortItem.name into its one text view.
 */
package com.callenix.zuhaowan.ui.rent.equipmentadapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.rent.bean.SortItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RightBigSortViewHolder extends SimpleViewHolder<SortItem> {
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView sortTitle;
    public RightBigSortViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<SortItem> adapter) {
        super(itemView, adapter);
        sortTitle = itemView.findViewById(R.id.item_rightsort_title);
    }

    /**
     * Only name is read; id, imgurl and position are ignored for title rows.
     */
    @Override
    public void refreshView(SortItem data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 10438, new Class[]{SortItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // 设置分类
        sortTitle.setText(data.name);
    }
}

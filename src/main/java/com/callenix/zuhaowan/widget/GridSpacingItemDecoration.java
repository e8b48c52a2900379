/*
 * Gives each item in a RecyclerView grid left, right, top and bottom offsets so that columns stay
 * equally wide with equal gaps between them, and optionally with the same spacing on the outer
 * edges.
 */
package com.callenix.zuhaowan.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * item间距
 * 参数说明：
 * 第一个参数：列数
 * 第二个参数：间距
 * 第三个参数：是否包含最外层的上下左右
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 13367, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        int position = parent.getChildAdapterPosition(view); // item position
        // The column comes from the adapter position, so each item is taken to fill one cell of a
        // spanCount-column grid.
        int column = position % spanCount; // item column
        if (includeEdge) {
            // With edges, each item's left plus right is spacing + spacing / spanCount; e.g.
            // spanCount 3 and spacing 30 give 30|10, 20|20, 10|30, so every gap, outer edges
            // included, is 30.
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges the outer sides get 0: the same example gives 0|20, 10|10, 20|0, and
            // the inner gaps are still 30.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Only rows after the first get top spacing, so no spacing appears above or below the
            // grid.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }

}

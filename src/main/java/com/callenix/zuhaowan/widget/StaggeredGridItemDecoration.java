package com.callenix.zuhaowan.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps between the columns of a StaggeredGridLayoutManager. With includeEdge the outer
 * left and right edges get the same gap; with includeTop a gap is added above each item, else
 * below it. Full-span items get no side gaps.
 */
public class StaggeredGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeEdge;
    private final boolean includeTop;

    public StaggeredGridItemDecoration(int space, boolean includeEdge, boolean includeTop) {
        this.space = space;
        this.includeEdge = includeEdge;
        this.includeTop = includeTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)
                || !(parent.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
            return;
        }
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (includeTop) {
            outRect.top = space;
        } else {
            outRect.bottom = space;
        }
        if (lp.isFullSpan()) {
            return;
        }
        int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = lp.getSpanIndex();
        if (column < 0) {
            return;
        }
        if (includeEdge) {
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
        } else {
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
        }
    }
}

/*
 * Adds equal gaps between grid tiles: every tile gets the gap below it and to its left, except
 * tiles in the first column, which sit flush with the left edge.
 */
package com.callenix.library.chooser.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 横纵间隔一致间隔
 */
public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Column count of the grid. It must be positive, because getItemOffsets takes the position
     * modulo it.
     */
    private int spanCount;

    private int space;

    public SpacingDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 264, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        outRect.left = space;
        outRect.bottom = space;

        // The column is the layout position modulo spanCount. For example, with spanCount 3 and
        // space 8, position 3 is column 0 and gets left 0, while position 4 is column 1 and gets
        // left 8.
        int position = parent.getChildLayoutPosition(view);
        int index = position % spanCount;
        if (index == 0) {
            outRect.left = 0;
        }
    }
}

/*
 * A grid layout manager that computes the RecyclerView's size from the measured item size instead
 * of the space on offer. For each position it fills the shared itemSize buffer through
 * measureItem, then adds one item extent per row (vertical) or column (horizontal) along the
 * scrolling axis. The cross-axis size comes from item 0.
 */
package com.callenix.zuhaowan.widget;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * Reused across every measureItem call as width and height including margins. When a call
     * leaves it untouched, the values from the previous call are counted again.
     */
    private int[] itemSize = new int[2];

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        int count = getItemCount();
        int span = getSpanCount();
        // For example, vertical with span 3, seven items each 100 tall: rows start at i = 0, 3 and
        // 6, giving a height of 300.
        for (int i = 0; i < count; ++i) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), itemSize);
            if (getOrientation() == HORIZONTAL) {
                if (i % span == 0)
                    width += itemSize[0];
                if (i == 0)
                    height = itemSize[1];
            } else {
                if (i % span == 0)
                    height += itemSize[1];
                if (i == 0)
                    width = itemSize[0];
            }
        }
        // Only an EXACTLY spec replaces the summed size. AT_MOST and UNSPECIFIED keep the sum,
        // even if it is larger than the spec's size.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            default:
        }
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            default:
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Takes a view from the recycler, measures it within the parent's padding under its own layout
     * params, writes its size plus margins into item, and returns the view to the recycler.
     */
    private void measureItem(RecyclerView.Recycler recycler, int count, int childWidthSpec, int childHeightSpec, int[] item) {
        if (count < getItemCount()) {
            try {
                View view = recycler.getViewForPosition(0);
                if (view != null) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                            view.getLayoutParams();
                    // getChildMeasureSpec combines the given spec, the padding, and the view's
                    // requested width or height such as MATCH_PARENT or a fixed size.
                    view.measure(ViewGroup.getChildMeasureSpec(childWidthSpec, getPaddingLeft()
                                    + getPaddingRight(), params.width),
                            ViewGroup.getChildMeasureSpec(childHeightSpec, getPaddingTop()
                                    + getPaddingBottom(), params.height));
                    item[0] = view.getMeasuredWidth() + params.leftMargin + params.rightMargin;
                    item[1] = view.getMeasuredHeight() + params.bottomMargin + params.topMargin;
                    // The view is only used to measure, so it goes back to the recycler for the
                    // layout pass to reuse.
                    recycler.recycleView(view);
                }
            } catch (Exception exception) {
                ThrowableExtension.printStackTrace(exception);
            }
        }
    }
}

/*
 * Scrolls a RecyclerView vertically so a target item moves toward the middle of the visible range,
 * based on the first and last visible positions from the LinearLayoutManager. Any other layout
 * manager fails the cast with ClassCastException.
 */
package com.callenix.zuhaowan.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @ClassName RecyclerScrollUtil
 * @Description recyclerview滚动到中间位置
 */

public class RecyclerScrollUtil {
    public static void scrollToCenterPosition(RecyclerView recyclerView, int position) {
        int firstPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        int centerPosition = (firstPosition + lastPosition) / 2;
        // offset is the distance from the center position. If it reaches the number of attached
        // children, scrollToPosition brings the item into view instead. Example: visible 10..16
        // gives center 13, and position 15 gives offset 2, so the list scrolls by the top of child
        // index 2.
        int offset = (position - centerPosition >= 0) ? (position - centerPosition) : (-(position - centerPosition));
        if (offset >= recyclerView.getChildCount()) {
            recyclerView.scrollToPosition(position);
        } else {
            if (position < centerPosition) {
                recyclerView.scrollBy(0, -recyclerView.getChildAt(offset).getTop());
            } else {
                recyclerView.scrollBy(0, recyclerView.getChildAt(offset).getTop());
            }
        }
    }
}

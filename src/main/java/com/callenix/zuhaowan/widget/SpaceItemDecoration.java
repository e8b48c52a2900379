/*
 * Gives RecyclerView items fixed left, top, right and bottom spacing. The spacing goes on every
 * item or, when a special adapter position is set, on every item except that one or on that one
 * only. getItemOffsets makes this choice for each item from its adapter position.
 */
package com.callenix.zuhaowan.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    boolean excludeSpecial;
    /**
     * -1 means no special position, so every item gets the spacing; the four-argument constructor
     * leaves it at -1.
     */
    int specialPosition = -1;
    int left;
    int top;
    int right;
    int bottom;

    public SpaceItemDecoration(boolean excludeSpecial, int specialPosition, int left, int top, int right, int bottom) {
        this.excludeSpecial = excludeSpecial;
        this.specialPosition = specialPosition;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 13634, new Class[]{Rect.class, View.class, RecyclerView.class, RecyclerView.State.class}, Void.TYPE).isSupported) {
            return;
        }
        // The base call clears outRect, so items that the rules below skip get no spacing at all.
        super.getItemOffsets(outRect, view, parent, state);
        //是否包含特定位置不需要设置分割线
        if (specialPosition != -1) {
            // Example: with specialPosition 0 and excludeSpecial true, the item at position 0 gets
            // no spacing and all later items do; with excludeSpecial false, only position 0 does.
            if (excludeSpecial) {
                //排除特定位置
                if (parent.getChildAdapterPosition(view) != specialPosition) {
                    outRect.left = left;
                    outRect.right = right;
                    outRect.bottom = bottom;
                    outRect.top = top;
                }
            } else {
                //只给特定位置添加item间距
                if (parent.getChildAdapterPosition(view) == specialPosition) {
                    outRect.left = left;
                    outRect.right = right;
                    outRect.bottom = bottom;
                    outRect.top = top;
                }
            }
        } else {
            //不包含则所有条目添加间距
            outRect.left = left;
            outRect.right = right;
            outRect.bottom = bottom;
            outRect.top = top;
        }

    }
}

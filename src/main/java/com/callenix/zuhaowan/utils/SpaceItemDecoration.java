/*
 * Adds fixed left, top, right and bottom spacing around RecyclerView items. The spacing goes
 * either to all items or, when a position is given, to that one adapter position or to every item
 * except it. RecyclerView calls getItemOffsets for each child during layout.
 */
package com.callenix.zuhaowan.utils;

import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int left, top, right, bottom;
    boolean exclude;
    /**
     * -1 means no target position, so every item gets the spacing. The four-argument constructor
     * leaves it at -1 and exclude at false.
     */
    int position=-1;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public SpaceItemDecoration(boolean exclude,int position,int left, int top, int right, int bottom) {
        this.exclude=exclude;
        this.position=position;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base implementation sets outRect to zero, so items that the branches below skip get
        // no spacing.
        super.getItemOffsets(outRect, view, parent, state);
        if (position!=-1){
            // exclude: 除该位置外都加间距；否则只给该位置加间距
            if (exclude){
                if (parent.getChildAdapterPosition(view)!=position){
                    outRect.left = left;
                    outRect.right = right;
                    outRect.bottom = bottom;
                    outRect.top = top;
                }
            }else{
                if (parent.getChildAdapterPosition(view)==position){
                    outRect.left = left;
                    outRect.right = right;
                    outRect.bottom = bottom;
                    outRect.top = top;
                }
            }

        }else{
            outRect.left = left;
            outRect.right = right;
            outRect.bottom = bottom;
            outRect.top = top;
        }

    }
}

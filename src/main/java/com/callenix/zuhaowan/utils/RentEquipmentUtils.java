/*
 * Scrolls a RecyclerView, which must use a LinearLayoutManager, so that adapter position n lines
 * up with the middle of the visible range.
 */
package com.callenix.zuhaowan.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RentEquipmentUtils {
    /**
     * If n lies outside the visible positions, it is only scrolled into view, not centered.
     * Otherwise the list scrolls by the gap between the tops of n's child and the middle child.
     * With items 10 to 20 visible, the middle is 15, so for n = 12 the gap is negative and item 12
     * moves down toward the middle. getChildAt assumes child index i holds position firstItem + i.
     */
    public static void moveToMiddle(RecyclerView recyclerView, int n ) {
        if(PatchProxy.proxy(new Object[]{recyclerView,new Integer(n)},null,changeQuickRedirect,true,12916,new Class[]{RecyclerView.class,Integer.TYPE},Void.TYPE).isSupported){
            return;
        }
        // 获取当前界面可见item的位置
        int firstItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // 判断 需要移动到的item是否出于中间部分
        int middleItem = (firstItem + lastItem) / 2;
        // 判断当前界面是否存在此item
        if (n < firstItem || n > lastItem) {
            // 不存在item
            recyclerView.scrollToPosition(n);
        } else {
            // 存在item：在中间item上面时差为负，向下移动；在下面时为正，向上移动
            recyclerView.scrollBy(0, recyclerView.getChildAt(n - firstItem).getTop() - recyclerView.getChildAt(middleItem - firstItem).getTop());
        }
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}

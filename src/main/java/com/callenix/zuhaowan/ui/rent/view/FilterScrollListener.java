/*
 * Keeps the letter side bar in step with a scrolled list. On each scroll callback it takes the
 * first visible row of the list view, reads that row's first letter from the matching item in
 * list, marks that letter selected on the side bar and redraws the bar.
 */
package com.callenix.zuhaowan.ui.rent.view;

import android.widget.AbsListView;

import com.callenix.zuhaowan.bean.FilterArrBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class FilterScrollListener implements AbsListView.OnScrollListener {
    final RentActivity.FilterAdvancedView filterAdvancedView;
    final List list;

    FilterScrollListener(RentActivity.FilterAdvancedView filterAdvancedView, List list) {
        this.filterAdvancedView = filterAdvancedView;
        this.list = list;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 10989, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // An empty list has no item to read, so the bar is left as it is.
        if (list.size() == 0) {
            return;
        }
        // The index comes from the list view, so list must follow its row order; if row 4 is first
        // visible, the first letter of list.get(4) is selected.
        int currentIndex = filterAdvancedView.rentActivity.lv_filter.getFirstVisiblePosition();
        FilterArrBean.AdvancedFilterBean.DataListBean letterSelect = (FilterArrBean.AdvancedFilterBean.DataListBean) list.get(currentIndex);
        String letter = letterSelect.first_letter;
        filterAdvancedView.rentActivity.filterSideBar.setSelect(letter);
        filterAdvancedView.rentActivity.filterSideBar.invalidate();
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}

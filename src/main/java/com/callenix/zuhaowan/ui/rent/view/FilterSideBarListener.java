/*
 * Handles the other direction of the letter side bar: when the bar reports a letter,
 * getChangeString asks the activity for that letter's row and jumps the filter list there.
 * setTextShow does nothing.
 */
package com.callenix.zuhaowan.ui.rent.view;

import com.callenix.zuhaowan.widget.SideGameBar;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FilterSideBarListener implements SideGameBar.OnchangeString {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RentActivity.FilterAdvancedView filterAdvancedView;

    FilterSideBarListener(RentActivity.FilterAdvancedView filterAdvancedView) {
        this.filterAdvancedView = filterAdvancedView;
    }

    @Override
    public void getChangeString(String string) {
        if (PatchProxy.proxy(new Object[]{string}, this, changeQuickRedirect, false, 10990, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        int position = filterAdvancedView.rentActivity.getCurrentPosition(string);
        // A result of -1 means no row has that letter, so the list stays where it is.
        if (position != -1) {
            filterAdvancedView.rentActivity.lv_filter.setSelection(position);
        }
    }

    @Override
    public void setTextShow(boolean istrue) {

    }
}

/*
 * Reports the wheel's current selection to onItemSelectedListener. It skips negative positions and
 * any position equal to the last one reported, so several runs after one scroll fire the listener
 * once.
 */
package com.callenix.zuhaowan.widget.wheelview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OnItemSelectedRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final WheelView wheelView;

    /**
     * -1 means nothing has been reported yet, so the first position of 0 or more always fires.
     */
    public int oldIndex = -1;

    OnItemSelectedRunnable(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14111, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (wheelView.getSelectedPosition() < 0) {
            return;
        }
        if(wheelView.getSelectedPosition()==oldIndex){
            return;
        }
        oldIndex = wheelView.getSelectedPosition();
        wheelView.onItemSelectedListener.onItemSelected(wheelView.getSelectedPosition(), wheelView.getSelectedItem());
    }
}

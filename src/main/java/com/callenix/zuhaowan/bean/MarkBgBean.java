/*
 * Event object implementing BaseEvent that carries a single boolean, ismark. The constructor sets
 * it, and setIsmark can change it afterwards.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.library.event.BaseEvent;
import com.meituan.robust.ChangeQuickRedirect;

public class MarkBgBean implements BaseEvent{

    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean ismark;

    public MarkBgBean(boolean ismark) {
        this.ismark = ismark;
    }

    public boolean isIsmark() {
        return ismark;
    }

    public void setIsmark(boolean ismark) {
        this.ismark = ismark;
    }
}

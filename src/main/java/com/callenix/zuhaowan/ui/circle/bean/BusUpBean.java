package com.callenix.zuhaowan.ui.circle.bean;

import com.callenix.library.event.BaseEvent;

/**
 * An event carrying one flag, isCirTab. The setter lets an instance be reused with the other
 * value.
 */
public class BusUpBean implements BaseEvent {
    private boolean isCirTab;
    public BusUpBean(boolean isCirTab){
        this.isCirTab=isCirTab;
    }

    public boolean isCirTab() {
        return isCirTab;
    }

    public void setCirTab(boolean cirTab) {
        isCirTab = cirTab;
    }
}

/*
 * Event carrying one public int status set by its constructor.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

/**
 * 退款
 */

public class RebateEvent implements BaseEvent {

    public RebateEvent(int status) {
        this.status = status;
    }

    public int status;
}

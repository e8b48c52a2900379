/*
 * Empty event type with only a no-argument constructor and no data.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

/**
 * 修复Token的事件处理
 */

public class RepairTokenEvent implements BaseEvent {
    public RepairTokenEvent() {

    }
}

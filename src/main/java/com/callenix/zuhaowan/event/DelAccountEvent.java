/*
 * Empty event type with only a no-argument constructor and no data.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

public class DelAccountEvent implements BaseEvent {
    public DelAccountEvent() {

    }
}

/*
 * Holds no fields, so only its class distinguishes it from other events.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

public class RefreshEvent implements BaseEvent {
}

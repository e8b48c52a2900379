/*
 * Empty event type implementing BaseEvent; it carries no data, only its class.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.library.event.BaseEvent;

public class LeaseGuidShowEvent implements BaseEvent {
}

package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

/**
 * Empty event class; the type itself is the entire message sent.
 */
public class UpdateEvent implements BaseEvent {
}

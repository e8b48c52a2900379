/*
 * Empty event type with no fields; its type alone is the signal.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

public class ChatConnectEvent implements BaseEvent {
}

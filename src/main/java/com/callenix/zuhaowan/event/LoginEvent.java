/*
 * Carries no payload; only the event's class tells receivers what happened.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

public class LoginEvent implements BaseEvent {
}

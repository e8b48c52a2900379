/*
 * Field-less event type; receivers learn everything from its class alone.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

public class AccountSyncEvent implements BaseEvent {
}

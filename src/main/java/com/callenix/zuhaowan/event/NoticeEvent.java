/*
 * Marker event without state; matching on its type is all there is.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

public class NoticeEvent implements BaseEvent {
}

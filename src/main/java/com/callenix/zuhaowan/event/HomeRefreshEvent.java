/*
 * Empty BaseEvent implementation with no fields; only its type carries meaning when posted.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

public class HomeRefreshEvent implements BaseEvent {

}

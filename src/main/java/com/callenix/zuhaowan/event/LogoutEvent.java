package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

/**
 * desc : 登出事件
 */
public class LogoutEvent implements BaseEvent {
}

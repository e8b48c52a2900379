/*
 * Empty event type with only a no-argument constructor and no data.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

/**
 * 刷新个人信息
 */

public class UserEvent implements BaseEvent {
    public UserEvent(){

    }
}

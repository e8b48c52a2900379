/*
 * Empty event type with only a no-argument constructor and no data.
 */
package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

/**
 * @Description 高速绑定
 */
public class FastBindEvent implements BaseEvent {
    public FastBindEvent(){

    }
}

package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

/**
 * desc : 订单发生改变
 */
public class OrderChangeEvent implements BaseEvent {
}

package com.callenix.zuhaowan.event;

import com.callenix.library.event.BaseEvent;

/**
 * desc : 支付结果
 */
public class PayResultEvent implements BaseEvent {
}

/*
 * Empty marker event with no fields; its type alone carries the meaning.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.library.event.BaseEvent;

public class AccountRecommEvent implements BaseEvent {
}

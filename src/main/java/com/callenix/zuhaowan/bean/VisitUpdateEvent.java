/*
 * Event object implementing BaseEvent; the constructor sets both its id and its integer flag, and
 * both fields stay public.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.library.event.BaseEvent;

public class VisitUpdateEvent implements BaseEvent {
    public String id;
    public int isUpdateAdd;

    public VisitUpdateEvent(int isUpdateAdd, String id) {
        this.isUpdateAdd = isUpdateAdd;
        this.id = id;
    }
}

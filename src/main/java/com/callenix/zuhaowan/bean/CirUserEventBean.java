/*
 * Value object carrying an iscanScroll flag and a type string, both set in its only constructor
 * and changeable later through the setters.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.library.event.BaseEvent;

public class CirUserEventBean implements BaseEvent {
    private boolean iscanScroll;
    private String type;
    /**
     * No no-argument constructor exists, so both values must be supplied at creation.
     */
    public CirUserEventBean(boolean iscanScroll, String type) {
        this.iscanScroll = iscanScroll;
        this.type = type;
    }
    public String getType() {
        return type;
    }

    public boolean isIscanScroll() {
        return iscanScroll;
    }

    public void setIscanScroll(boolean iscanScroll) {
        this.iscanScroll = iscanScroll;
    }

    public void setType(String type) {
        this.type = type;
    }
}

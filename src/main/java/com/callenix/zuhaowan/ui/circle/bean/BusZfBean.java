package com.callenix.zuhaowan.ui.circle.bean;

import com.callenix.library.event.BaseEvent;

/**
 * Bus event sent when a mention ("@name") is removed from the forward text; username is the
 * mention as written, with its leading "@".
 */
public class BusZfBean implements BaseEvent {
    private String username;

    public BusZfBean(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}

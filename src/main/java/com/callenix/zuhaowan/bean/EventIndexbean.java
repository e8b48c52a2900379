package com.callenix.zuhaowan.bean;

import com.callenix.library.event.BaseEvent;
import com.google.gson.annotations.SerializedName;

public class EventIndexbean implements BaseEvent {
    @SerializedName("position")
    private int position;

    public EventIndexbean(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

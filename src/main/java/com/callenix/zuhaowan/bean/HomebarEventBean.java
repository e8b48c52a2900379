package com.callenix.zuhaowan.bean;

import com.callenix.library.event.BaseEvent;
import com.google.gson.annotations.SerializedName;

public class HomebarEventBean implements BaseEvent {
    @SerializedName("type")
    private int type;

    public int getType() {
        return type;
    }
}

package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Pay order reply: type picks the pay channel (101, 103 ...), data carries that channel's parameters (a text or a map), trade_no the order.
 */
public class NewWxPayBean {
    @SerializedName("type")
    private int type;
    @SerializedName("data")
    private Object data;
    @SerializedName("trade_no")
    private String trade_no;

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public String getTrade_no() {
        return trade_no;
    }
}

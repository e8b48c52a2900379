/*
 * Holds three unread counters that Gson parses from the un_read_guanzhu, un_read_pinglun and
 * un_read_zan keys. They are kept as strings, so callers parse them before doing arithmetic, and
 * each is null when its key is absent.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class CircleNumBean {
    @SerializedName("un_read_guanzhu")
    private String unReadGuanzhu;
    @SerializedName("un_read_pinglun")
    private String unReadPinglun;
    @SerializedName("un_read_zan")
    private String unReadZan;

    public String getUnReadGuanzhu() {
        return unReadGuanzhu;
    }

    public String getUnReadPinglun() {
        return unReadPinglun;
    }

    public String getUnReadZan() {
        return unReadZan;
    }

    public void setUnReadGuanzhu(String unReadGuanzhu) {
        this.unReadGuanzhu = unReadGuanzhu;
    }

    public void setUnReadPinglun(String unReadPinglun) {
        this.unReadPinglun = unReadPinglun;
    }

    public void setUnReadZan(String unReadZan) {
        this.unReadZan = unReadZan;
    }

    @Override
    public String toString() {
        // Prints each counter in quotes, so a missing key shows as 'null', for example
        // CircleNumBean{unReadGuanzhu='3', unReadPinglun='null', unReadZan='0'}.
        return "CircleNumBean{" +
                "unReadGuanzhu='" + unReadGuanzhu + '\'' +
                ", unReadPinglun='" + unReadPinglun + '\'' +
                ", unReadZan='" + unReadZan + '\'' +
                '}';
    }
}

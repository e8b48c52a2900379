package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One channel row of the channel table: selected 1 marks a user channel, 0 another one.
 */
public class ChannelItem {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("orderId")
    private Integer orderId;
    @SerializedName("selected")
    private Integer selected;
    @SerializedName("ispub")
    private Integer ispub;

    public ChannelItem() {
    }

    public ChannelItem(String id, String name, Integer orderId, Integer selected, Integer ispub) {
        this.id = id;
        this.name = name;
        this.orderId = orderId;
        this.selected = selected;
        this.ispub = ispub;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getSelected() {
        return selected;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
    }

    public Integer getIspub() {
        return ispub;
    }

    public void setIspub(Integer ispub) {
        this.ispub = ispub;
    }
}

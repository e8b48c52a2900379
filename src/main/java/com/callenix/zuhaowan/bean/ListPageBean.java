package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list reply: its entries under "list", typed by the subclass.
 */
public class ListPageBean<T> {
    @SerializedName("list")
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}

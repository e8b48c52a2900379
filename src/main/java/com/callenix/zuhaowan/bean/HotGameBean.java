package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class HotGameBean {
    @SerializedName("id")
    private int id;
    @SerializedName("title")
    private String title;
    @SerializedName("category_id")
    private String category_id;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory_id() {
        return category_id;
    }
}

package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A game as the game lists give it: id, title and imgurl (its icon).
 */
public class GameItemBean {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("imgurl")
    private String imgurl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }
}

package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A picture that links somewhere (banners, menu entries, activity areas, ads): title, img_path
 * and url.
 */
public class ImgLinkBean {
    @SerializedName("title")
    private String title;
    @SerializedName("img_path")
    private String img_path;
    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImg_path() {
        return img_path;
    }

    public String getUrl() {
        return url;
    }
}

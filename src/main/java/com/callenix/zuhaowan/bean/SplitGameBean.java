package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class SplitGameBean {
    @SerializedName("id")
    private Integer id;
    @SerializedName("pic")
    private Integer pic;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("url")
    private String url;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getPic() {
        return pic;
    }

    public void setPic(Integer pic) {
        this.pic = pic;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

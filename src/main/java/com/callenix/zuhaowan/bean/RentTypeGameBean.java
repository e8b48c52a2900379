package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RentTypeGameBean implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("app_logo")
    private String app_logo;
    @SerializedName("game_id")
    private String game_id;
    @SerializedName("ind")
    private String ind;

    public RentTypeGameBean() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public void setApp_logo(String app_logo) {
        this.app_logo = app_logo;
    }

    public String getGame_id() {
        return game_id;
    }

    public String getInd() {
        return ind;
    }
}

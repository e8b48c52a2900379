package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class GameZoneBean {
    @SerializedName("id")
    private int id;
    @SerializedName("servername")
    private String servername;
    @SerializedName("gameid")
    private String gameid;
    @SerializedName("out_id")
    private int out_id;
    @SerializedName("server_id")
    private int server_id;

    public GameZoneBean(String servername, int id) {
        this.servername = servername;
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getServername() {
        return servername;
    }

    public String getGameid() {
        return gameid;
    }

    public int getOut_id() {
        return out_id;
    }

    public int getServer_id() {
        return server_id;
    }
}

package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the video list (getVideoList); its title and app_logo are those of a hot video.
 */
public class MoveBean extends NewHomeDataBean.HotvideoBean {
    @SerializedName("id")
    private String id;
    @SerializedName("gameid")
    private String gameid;

    public String getId() {
        return id;
    }

    public String getGameid() {
        return gameid;
    }
}

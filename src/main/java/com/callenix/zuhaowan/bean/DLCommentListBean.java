package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;

public class DLCommentListBean {
    @SerializedName("subUserid")
    private String subUserid;
    @SerializedName("puserid")
    private String puserid;
    @SerializedName("score")
    private String score;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("time")
    private String time;
    @SerializedName("dwName")
    private String dwName;
    @SerializedName("content")
    private String content;
    @SerializedName("headerimg")
    private String headerimg;

    public String getSubUserid() {
        return subUserid;
    }

    public String getPuserid() {
        return puserid;
    }

    public String getScore() {
        return score;
    }

    public String getNickName() {
        return nickName;
    }

    public String getTime() {
        return time;
    }

    public String getDwName() {
        return dwName;
    }

    public String getContent() {
        return content;
    }

    public String getHeaderimg() {
        return headerimg;
    }
}

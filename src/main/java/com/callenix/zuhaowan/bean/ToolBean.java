/*
 * Maps a tool record from a Gson reply onto public string fields named by their annotated JSON
 * keys.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * Description : 道具类
 */
public class ToolBean extends BaseBean{

    @SerializedName("id")
    public String id;

    @SerializedName("signnature")
    public String signnature;

    @SerializedName("game_name")
    public String gameName;

    @SerializedName("gameid")
    public String gameid;

    @SerializedName("tool_name")
    public String toolName;

    @SerializedName("tool_bao")
    public String toolBao;

    @SerializedName("doman")
    public String doman;

    @SerializedName("remarks")
    public String remarks;

    @SerializedName("status")
    public String status;

    @SerializedName("addtime")
    public String addtime;

    /**
     * Typed Object, so Gson stores whatever shape arrives (string, number, map or null), and
     * readers must check its runtime type.
     */
    @SerializedName("updatetime")
    public Object updatetime;
}

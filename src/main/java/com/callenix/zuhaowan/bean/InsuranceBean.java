/*
 * Maps one insurance record for a game account order, including payment, order and account ids,
 * claim text and images, and the game, zone and server names, all filled by Gson from the
 * annotated JSON keys.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class InsuranceBean extends BaseBean {

    @SerializedName(value = "id")
    public String id;
    /**
     * Parsed as a double, so Gson accepts a JSON number or a numeric string; a missing key leaves
     * 0.0.
     */
    @SerializedName(value = "pay_money")
    public double payMoney;
    @SerializedName(value = "pn")
    public String pn;
    @SerializedName(value = "order_id")
    public String orderId;
    @SerializedName(value = "hid")
    public String hid;
    @SerializedName(value = "userid")
    public String userid;
    /**
     * The raw status and the statusMap value are both kept as text and never linked to each other
     * here.
     */
    @SerializedName(value = "status")
    public String status;
    @SerializedName(value = "statusMap")
    public String statusMap;
    @SerializedName(value = "jsm")
    public String jsm;
    @SerializedName(value = "remark")
    public String remark;
    /**
     * Stored as the server's raw text; no date parsing happens in this class.
     */
    @SerializedName(value = "add_time")
    public String addTime;
    @SerializedName(value = "claim_desc")
    public String claimDesc;
    @SerializedName(value = "imgurl")
    public String imgurl;
    @SerializedName(value = "game_zone_name")
    public String gameZoneName;
    @SerializedName(value = "game_server_name")
    public String gameServerName;
    @SerializedName(value = "game_name")
    public String gameName;

}

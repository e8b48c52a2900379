/*
 * Mirrors one record as a flat set of public fields, with @SerializedName mapping snake_case JSON
 * keys onto camelCase names. It has no methods or nested types. The one field without an
 * annotation, auth_rule, is read from the key auth_rule. Missing numeric keys leave 0 or 0.0, and
 * missing strings or lists leave null.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReleaseModelBean extends BaseBean {

    @SerializedName("id")
    public String id;
    @SerializedName("game_name")
    public String gameName;
    @SerializedName("game_id")
    public int gameId;
    @SerializedName("server_name")
    public String serverName;
    @SerializedName("server_id")
    public int serverId;
    @SerializedName("zone_name")
    public String zoneName;
    @SerializedName("zone_id")
    public int zoneId;
    @SerializedName("category_id")
    public int categoryId;
    /**
     * bzmoney and the p5 through p168 values are doubles, so fractional JSON numbers are kept,
     * while the game, server, zone and category ids are ints.
     */
    @SerializedName("bzmoney")
    public double bzmoney;
    @SerializedName("p5")
    public double p5;
    @SerializedName("p10")
    public double p10;
    @SerializedName("p8")
    public double p8;
    @SerializedName("p24")
    public double p24;
    @SerializedName("p168")
    public double p168;
    @SerializedName("img_url")
    public String imgUrl;
    @SerializedName("szq")
    public String szq;
    @SerializedName("hzq")
    public String hzq;
    @SerializedName("youxi")
    public String youxi;
    @SerializedName("dwk")
    public String dwk;
    @SerializedName("lhdw")
    public String lhdw;
    @SerializedName("equimpment")
    public String equimpment;
    @SerializedName("pf")
    public String pf;
    @SerializedName("pn")
    public String pn;
    @SerializedName("cs")
    public int cs;
    @SerializedName("qualifying_allow")
    public int qualifyingAllow;
    @SerializedName("bespeak_allow")
    public int bespeakAllow;
    /**
     * Unlike accountTag, which is a single string read from account_tag, this is a list read from
     * a JSON array under account_tag_new.
     */
    @SerializedName("account_tag_new")
    public List<String> accountTagNew;
    @SerializedName("multi_account")
    public int multiAccount;
    public AuthRuleBean auth_rule;
    @SerializedName("login_mode")
    public int loginMode;
    @SerializedName("login_mode_count")
    public String loginModeCount;
    /**
     * rentAllow, rentBaseline and loginModeCount are strings while the neighbouring flags are
     * ints, so compare them as text.
     */
    @SerializedName("rent_allow")
    public String rentAllow;
    @SerializedName("rent_baseline")
    public String rentBaseline;
    @SerializedName("uid")
    public String uid;
    @SerializedName("jsm")
    public String jsm;
    @SerializedName("dw")
    public String dw;
    @SerializedName("yx")
    public String yx;
    @SerializedName("run_num")
    public String runNum;
    @SerializedName("account_tag")
    public String accountTag;
    @SerializedName("add_time")
    public String addTime;
    @SerializedName("offline")
    public int offline;
    @SerializedName("official_server")
    public int official_server;
    @SerializedName("oms1")
    public int oms1;
    @SerializedName("oms2")
    public int oms2;
    @SerializedName("pmoney")
    public double pmoney;
    @SerializedName("ts_deal_type")
    public int tsDealType;//交易方式0/自动交易；无限制1/面议交易；12小时2/面议交易；24小时3/免费领取4
    @SerializedName("role_lv")
    public String roleLv;
}

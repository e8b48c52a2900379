/*
 * Parsed response holding a total and a list of entries, where each entry is a flat set of
 * Gson-mapped public fields plus one nested rule object. ListEntity and HaoCRuleEntity implement
 * Serializable, so an entry and its nested rule serialize together, and every field they hold
 * takes part in that. Fields have no accessors and are read and written directly.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BrowseServiceBean extends BaseBean {

    /**
     * total arrives as a String rather than a number, so callers parse it before any arithmetic.
     */
    @SerializedName("total")
    public String total;
    /**
     * Stays null when the JSON has no list key, so check it before iterating.
     */
    @SerializedName("list")
    public List<ListEntity> list;

    /**
     * One entry. Several keys differ in type from BrowseLocalBean: em, hao_top, jkx_userdj,
     * bzmoney and insure_id are Strings here.
     */
    public static class ListEntity implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("userid")
        public String userid;
        @SerializedName("pid")
        public String pid;
        @SerializedName("gid")
        public String gid;
        @SerializedName("gsid")
        public String gsid;
        @SerializedName("game_img")
        public String gameImg;
        @SerializedName("szq")
        public String szq;
        @SerializedName("hzq")
        public String hzq;
        @SerializedName("rent_baseline")
        public String rentBaseline;
        @SerializedName("yx")
        public String yx;
        @SerializedName("em")
        public String em;
        /**
         * zt is parsed as an int while neighbouring codes are Strings, so an absent key yields 0.
         */
        @SerializedName("zt")
        public int zt;
        @SerializedName("sc")
        public String sc;
        @SerializedName("c")
        public String c;
        @SerializedName("insure_id")
        public String insureId;
        @SerializedName("rent_allow")
        public String rentAllow;
        @SerializedName("sale_allow")
        public String saleAllow;

        // 是否有代返
        @SerializedName("has_rent_give")
        public int has_rent_give;

        // 是否有店铺红包
        @SerializedName("is_have_shop_hb")
        public boolean is_have_shop_hb;

        // 店铺红包描述
        @SerializedName("shop_hb_desc")
        public String shop_hb_desc;

        // 代返备注
        @SerializedName("rent_give_remark")
        public String rent_give_remark;

        @SerializedName("login_mode")
        public String loginMode;
        @SerializedName("charge_mode")
        public String chargeMode;
        /**
         * account and pmoney are double, while bzmoney beside them is a String.
         */
        @SerializedName("account")
        public double account;
        @SerializedName("bzmoney")
        public String bzmoney;
        @SerializedName("pmoney")
        public double pmoney;
        @SerializedName("yxqu")
        public String yxqu;
        @SerializedName("pn")
        public String pn;
        @SerializedName("dwk")
        public String dwk;
        @SerializedName("imgurl")
        public String imgurl;
        @SerializedName("date")
        public String date;
        /**
         * Typed Object, so Gson keeps whatever JSON shape arrives: a number, string, map or list.
         * Callers check the runtime type before use.
         */
        @SerializedName("sale_amount")
        public Object saleAmount;
        @SerializedName("pf")
        public String pf;
        @SerializedName("c_rank")
        public String cRank;
        @SerializedName("game_name")
        public String gameName;
        @SerializedName("game_zone_name")
        public String gameZoneName;
        @SerializedName("game_server_name")
        public String gameServerName;
        @SerializedName("hao_top")
        public String haoTop;

        /**
         * Nested object parsed into HaoCRuleEntity; it is null when the key is missing or the JSON
         * value is null.
         */
        @SerializedName("hao_c_rule")
        public HaoCRuleEntity haoCRule;
        @SerializedName("jkx_userdj")
        public String jkxUserdj;
        @SerializedName("ts_deal_type")
        public String tsDealType;
        /**
         * maintenance_status and quick_login_status are ints, so absent keys read as 0.
         */
        @SerializedName("maintenance_status")
        public int maintenanceStatus;
        // 快捷登录状态
        @SerializedName("quick_login_status")
        public int quick_login_status;
        @SerializedName("hzzx_status")
        public String hzzxStatus;

        @SerializedName("ts_deal_seller")
        public String tsDealSeller;

        /**
         * The JSON key 1_plus begins with a digit, which cannot start a Java identifier. The field
         * is therefore named $1Plus, and the annotation carries the real key.
         */
        @SerializedName("1_plus")
        public String $1Plus;

        @SerializedName("visit_day")
        public String visitDay;

        @SerializedName("offline")
        public String offline;

        /**
         * Like bespeakAllow below, this reads 0 when the key is absent.
         */
        @SerializedName("platformBespeakAllow")
        public int platformBespeakAllow;//平台总开关

        @SerializedName("bespeak_allow")
        public int bespeakAllow;//预约开关（0：非预约店铺；  1：预约店铺）

        /**
         * Every field here, ids and update_time included, is kept as a String, so no numeric or
         * date parsing happens at this level.
         */
        public static class HaoCRuleEntity implements Serializable {
            @SerializedName("adder")
            public String adder;
            @SerializedName("update_time")
            public String updateTime;
            @SerializedName("item_value")
            public String itemValue;
            @SerializedName("item_code")
            public String itemCode;
            @SerializedName("id")
            public String id;
            @SerializedName("item_desc")
            public String itemDesc;
            @SerializedName("dict_id")
            public String dictId;
            @SerializedName("item_name")
            public String itemName;
            @SerializedName("adder_id")
            public String adderId;
        }
    }
}

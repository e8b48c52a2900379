/*
 * Holds one shared-goods record as Gson reads it from JSON, binding snake_case keys to camelCase
 * fields through SerializedName and parsing the nested "haoInfo" object into HaoInfoBean.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class ShareGoodsBean extends BaseBean {
    /**
     * Every value here, ids and add_time included, is typed as String, so Gson reads numeric JSON
     * values as text; any key missing from the response leaves its field null.
     */
    @SerializedName("add_time")
    public String addTime;
    @SerializedName("hao_id")
    public String haoId;
    @SerializedName("id")
    public String id;
    @SerializedName("user_id")
    public String userId;
    /**
     * Set only when the JSON carries a "haoInfo" object, otherwise null, so callers must check it
     * before reading its fields.
     */
    @SerializedName("haoInfo")
    public HaoInfoBean haoInfo;

    /**
     * Static so Gson can create it without an enclosing ShareGoodsBean instance.
     */
    public static class HaoInfoBean extends BaseBean {
        @SerializedName("em")
        public String em;
        @SerializedName("game_id")
        public String gameId;
        @SerializedName("game_name")
        public String gameName;
        @SerializedName("id")
        public String id;
        @SerializedName("imgurl")
        public String imgurl;
        @SerializedName("insure_id")
        public String insureId;
        @SerializedName("jkx_userdj")
        public String jkxUserdj;
        @SerializedName("pn")
        public String pn;
        @SerializedName("rank_top")
        public String rankTop;
        @SerializedName("server_id")
        public String serverId;
        @SerializedName("server_name")
        public String serverName;
        @SerializedName("szq")
        public String szq;
        @SerializedName("userid")
        public String userid;
        @SerializedName("yx")
        public String yx;
        @SerializedName("zone_id")
        public String zoneId;
        @SerializedName("zone_name")
        public String zoneName;
        @SerializedName("zt")
        public String zt;
        /**
         * Read separately from "zt"; nothing here keeps the two values consistent.
         */
        @SerializedName("ztStr")
        public String ztStr;
    }
}

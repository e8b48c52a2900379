/*
 * Holds configuration values filled by Gson from JSON: feature switches, limits, tip texts,
 * credit-score bounds, rank lists, and rent and give lists. Fields annotated with @SerializedName
 * map to the named keys; unannotated fields match by their own names. Public fields are read
 * directly and private ones through getters. getActLeaseMin is the only getter that computes
 * anything: it rounds the stored float to two decimals. Nested classes describe list entries such
 * as anti-indulge status, occupations, auth options and rank rows.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.math.BigDecimal;
import java.util.List;

public class AddAccountBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("isRentDefault")
    public int isRentDefault = 0;//默认结算方式的开关

    @SerializedName("recommend_way")
    public int recommend_way=0;//软件推荐开关

    @SerializedName("auto_get_wzry_score")
    public int auto_get_wzry_score;//是否自动获取WZRY积分

    @SerializedName("quickloading_supgames")
    public int  quickloading_supgames=0;//是否开启快速登陆的游戏

    @SerializedName("lol_xinyu_gid")
    private String lol_xinyu_gid;//lol信誉分类的所属游戏id

    @SerializedName("lol_xinyu_tips")
    private String lol_xinyu_tips;//lol信誉分类提示语

    public int game_auth_switch;//游戏认证

    public String game_auth_tips;//游戏认证警告语

    /**
     * One GameAuthListBean per entry; the list is null when the key is absent.
     */
    public List<GameAuthListBean> game_auth_list;//游戏认证数组

    @SerializedName("ts_deal_auth")
    private int tsDealAuth;//特殊游戏出租是否需要验证出租人身份开关

    @SerializedName("tsdsml")
    private int tsdsml;//特殊游戏出租号每天最大上号时间

    @SerializedName("insureLimit_c")
    private int insureLimitC;//上架的窗体游戏每个订单可配置的服务保障的上限

    /**
     * Defaults to 0 like the public switches above; read it through getIsRegion.
     */
    @SerializedName("is_region")
    private int isRegion = 0;//结算方式是否去除分区信息

    @SerializedName("haoPicNumLimit")
    private int haoPicNumLimit;//上号图片数量限制

    @SerializedName("rentNightHours")
    private int rentNightHours;
    @SerializedName("errorToPmoney")
    private int errorToPmoney;//每次错误代替金额

    /**
     * Entries are LolDwListBean rows. The list stays null when the key is missing, and
     * getLolDwList returns it as stored.
     */
    @SerializedName("lolDwList")
    private List<LolDwListBean> lolDwList;//lol段位限制

    @SerializedName("lolDwk")
    private List<String> lolDwk;

    /**
     * The line, max and min values arrive as independent ints; nothing here checks that min is at
     * most line and line at most max.
     */
    @SerializedName("credit_score_line")
    private int creditScoreLine;//信誉分下限值

    @SerializedName("credit_score_max")
    private int creditScoreMax;

    @SerializedName("credit_score_min")
    private int creditScoreMin;

    @SerializedName("credit_pai_wei")
    private int credit_pai_wei;//信誉排位

    @SerializedName("timelimit2c")
    private int timelimit2c;//出租人最大可操作租单时间

    @SerializedName("timelimitSwitch")
    private int timelimitSwitch;//窗体游戏出租时限时长开关

    @SerializedName("offlineSwitch")
    private int offlineSwitch;//免密登录功能开关

    @SerializedName("offlineCue")
    private String offlineCue;//免密登录功能警告提示文字

    /**
     * Kept exactly as parsed; getActLeaseMin returns it rounded to two decimals.
     */
    @SerializedName("actLeaseMin")
    private float actLeaseMin;

    /**
     * A count kept as a String, so callers must parse it and handle null or non-numeric text.
     */
    @SerializedName("errCompsNum")
    private String errCompsNum;//窗体游戏账号输入错误限制次数

    @SerializedName("qualifyingSwitch")
    private int qualifyingSwitch;//王者荣耀上架皇冠出租开关

    @SerializedName("forbid_exchange_zh")
    private int forbidExchangeZh;//王者荣耀上架禁止交换出租相关设置

    @SerializedName("account_remind_switch")
    private int account_remind_switch;//DNF上架保存按钮账号备注开关


    /**
     * The JSON keys start with upper-case DNF while the fields are lower-case. The annotations
     * bridge the difference, so keep them when renaming.
     */
    @SerializedName("DNFrole")
    public int dnfrole=0;
    @SerializedName("DNFsecondPwdStatus")
    public int dnfsecondPwdStatus=0;
    /**
     * Explicitly null, so an absent key leaves no list; check for null before iterating.
     */
    @SerializedName("DNFplValList")
    public List<String> dnfplValList=null;
    @SerializedName("suportWegameLogin") //是否支持wegame快捷登录
    public int suportWegameLogin = 0;
    public int is_tencent = 0;
    /**
     * Unlike the int switches here, this one is a boolean, and it stays false unless the JSON sets
     * it.
     */
    @SerializedName("is_wzry_auto")
    public boolean is_wzry_auto = false;

    public AuthRuleBean auth_rule;

    /**
     * Kept as a String, unlike the int switches, so any check on it is a text comparison.
     */
    public String quick_login_switch;

    /**
     * A status and a message; the whole object is null when the key is absent.
     */
    public AntiIndulgeBean antiIndulge;
    public List<HaoRentGiveListBean> rentGiveDefaultList;
    public GameRentGiveInfoBean gameRentGiveInfo;
    public List<HaoRentGiveListBean> haoRentGiveList;
    public List<DNFoccupationListBean> DNFoccupationList;


    public int getIsRegion() {
        return isRegion;
    }

    public void setIsRegion(int isRegion) {
        this.isRegion = isRegion;
    }

    public int getInsureLimitC() {
        return insureLimitC;
    }

    public void setInsureLimitC(int insureLimitC) {
        this.insureLimitC = insureLimitC;
    }

    public int getTsDealAuth() {
        return tsDealAuth;
    }

    public void setTsDealAuth(int tsDealAuth) {
        this.tsDealAuth = tsDealAuth;
    }

    public int getTsdsml() {
        return tsdsml;
    }

    public void setTsdsml(int tsdsml) {
        this.tsdsml = tsdsml;
    }

    public int getForbidExchangeZh() {
        return forbidExchangeZh;
    }

    public void setForbidExchangeZh(int forbidExchangeZh) {
        this.forbidExchangeZh = forbidExchangeZh;
    }

    public int getAccount_remind_switch() {
        return account_remind_switch;
    }

    public void setAccount_remind_switch(int account_remind_switch) {
        this.account_remind_switch = account_remind_switch;
    }

    public int getQualifyingSwitch() {
        return qualifyingSwitch;
    }

    public void setQualifyingSwitch(int qualifyingSwitch) {
        this.qualifyingSwitch = qualifyingSwitch;
    }

    public String getErrCompsNum() {
        return errCompsNum;
    }

    public void setErrCompsNum(String errCompsNum) {
        this.errCompsNum = errCompsNum;
    }

    public String getLol_xinyu_gid() {
        return lol_xinyu_gid;
    }

    public void setLol_xinyu_gid(String lol_xinyu_gid) {
        this.lol_xinyu_gid = lol_xinyu_gid;
    }

    public String getLol_xinyu_tips() {
        return lol_xinyu_tips;
    }

    public void setLol_xinyu_tips(String lol_xinyu_tips) {
        this.lol_xinyu_tips = lol_xinyu_tips;
    }

    public String getQuick_login_switch() {
        return quick_login_switch;
    }

    public void setQuick_login_switch(String quick_login_switch) {
        this.quick_login_switch = quick_login_switch;
    }

    /**
     * Rounds the raw float half-up to two decimals via BigDecimal, so 2.346f becomes 2.35. The
     * BigDecimal is built from the float's exact binary value, so 1.005f, stored just below 1.005,
     * rounds down to 1.0.
     */
    public float getActLeaseMin() {
        // A patch returns a boxed Float, which is unboxed here.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1318, new Class[]{}, Float.TYPE);
        if(proxyResult.isSupported){
            return ((Float)proxyResult.result).floatValue();
        }
        BigDecimal bg = new BigDecimal(actLeaseMin);
        return bg.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public void setActLeaseMin(float actLeaseMin) {
        this.actLeaseMin = actLeaseMin;
    }

    public String getOfflineCue() {
        return offlineCue;
    }

    public void setOfflineCue(String offlineCue) {
        this.offlineCue = offlineCue;
    }

    public int getOfflineSwitch() {
        return offlineSwitch;
    }

    public void setOfflineSwitch(int offlineSwitch) {
        this.offlineSwitch = offlineSwitch;
    }

    public int getTimelimitSwitch() {
        return timelimitSwitch;
    }

    public void setTimelimitSwitch(int timelimitSwitch) {
        this.timelimitSwitch = timelimitSwitch;
    }

    public int getTimelimit2c() {
        return timelimit2c;
    }

    public void setTimelimit2c(int timelimit2c) {
        this.timelimit2c = timelimit2c;
    }

    public static class rentGiveDefaultListBean extends BaseBean{
        public int count;
        public List<ListBean> list;
        public static class ListBean{

            public int rent;
            public int give;
        }
    }

    public static class AntiIndulgeBean extends BaseBean{
        public int status;
        public String message;
    }

    public static class DNFoccupationListBean extends BaseBean{
        public String id;
        public String name;
    }

    /**
     * One auth option with three public fields that Gson fills by name.
     */
    public static class GameAuthListBean extends BaseBean{
        public int val;
        public String name;
        public String cue;
    }

    public int getCredit_pai_wei() {
        return credit_pai_wei;
    }

    public void setCredit_pai_wei(int credit_pai_wei) {
        this.credit_pai_wei = credit_pai_wei;
    }

    public int getCreditScoreLine() {
        return creditScoreLine;
    }

    public void setCreditScoreLine(int creditScoreLine) {
        this.creditScoreLine = creditScoreLine;
    }

    public int getCreditScoreMax() {
        return creditScoreMax;
    }

    public void setCreditScoreMax(int creditScoreMax) {
        this.creditScoreMax = creditScoreMax;
    }

    public int getCreditScoreMin() {
        return creditScoreMin;
    }

    public void setCreditScoreMin(int creditScoreMin) {
        this.creditScoreMin = creditScoreMin;
    }

    public List<LolDwListBean> getLolDwList() {
        return lolDwList;
    }

    public void setLolDwList(List<LolDwListBean> lolDwList) {
        this.lolDwList = lolDwList;
    }

    public List<String> getLolDwk() {
        return lolDwk;
    }

    public void setLolDwk(List<String> lolDwk) {
        this.lolDwk = lolDwk;
    }

    public int getErrorToPmoney() {
        return errorToPmoney;
    }

    public void setErrorToPmoney(int errorToPmoney) {
        this.errorToPmoney = errorToPmoney;
    }

    /**
     * A dictionary-style row whose snake_case JSON keys map onto camel-case fields. Every value,
     * including id and update_time, is kept as a String.
     */
    public static class LolDwListBean extends BaseBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("id")
        private String id;
        @SerializedName("item_name")
        private String itemName;
        @SerializedName("item_value")
        private String itemValue;
        @SerializedName("item_code")
        private String itemCode;
        @SerializedName("item_desc")
        private String itemDesc;
        @SerializedName("dict_id")
        private String dictId;
        @SerializedName("update_time")
        private String updateTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemValue() {
            return itemValue;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemDesc() {
            return itemDesc;
        }

        public void setItemDesc(String itemDesc) {
            this.itemDesc = itemDesc;
        }

        public String getDictId() {
            return dictId;
        }

        public void setDictId(String dictId) {
            this.dictId = dictId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    public int getHaoPicNumLimit() {
        return haoPicNumLimit;
    }

    public void setHaoPicNumLimit(int haoPicNumLimit) {
        this.haoPicNumLimit = haoPicNumLimit;
    }

    public int getRentNightHours() {
        return rentNightHours;
    }

    public void setRentNightHours(int rentNightHours) {
        this.rentNightHours = rentNightHours;
    }

}

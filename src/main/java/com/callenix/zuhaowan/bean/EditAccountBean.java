/*
 * Holds one account record as Gson maps it from JSON: game, server and zone selections, many rent,
 * credit-score, authorization and per-game settings, plus nested beans and lists for pictures,
 * region, DNF data, price control and rent-give options. Under the default naming policy, Gson
 * fills each field by reflection from its @SerializedName key where one is given and from the
 * field name otherwise, and it skips static fields such as changeQuickRedirect. The accessors only
 * read or store fields, with no checks, copies or defaults, so no call order is needed and nothing
 * links one field to another. Several fields are public and are read directly, with or without
 * accessors.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Any key absent from the JSON leaves ints and doubles at 0, booleans false and object fields
 * null. So a 0 here cannot tell a missing key from a real zero, and every list and nested bean
 * needs a null check before use.
 */
public class EditAccountBean extends BaseBean {
    /**
     * Static, so one value is shared by all instances, and Gson's default exclusion of static
     * fields keeps it out of parsing; nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String gid;
    private GameBean gameInfo;
    /**
     * serverInfo and zoneInfo share the GameZoneBean type, so only the getter used tells them
     * apart; swapping getServerInfo and getZoneInfo compiles without complaint.
     */
    private GameZoneBean serverInfo;
    private GameZoneBean zoneInfo;
    private String jsm;
    private String mm;
    private String id;
    private String youxi; //游戏名称
    private int offline;
    /**
     * The key equals the field name, so this annotation changes nothing today but pins the JSON
     * key if the field is renamed; the same holds for the other annotations whose key matches
     * their field.
     */
    @SerializedName("offlineCue")
    private String offlineCue;
    private int offlineSwitch;
    private int cs;
    private String hs;
    private String dwk;
    private String lhdw;
    private String dw;
    private String mm1;
    private String dj;
    private String pf;
    private int qualifying_allow;
    private int bespeak_allow;
    private int oms2;
    private int oms1;
    private String zh;
    private String zh1;
    private int hzq;
    private double p5;
    private double p8;
    private double p10;
    private double p24;
    private double p168;
    private String yx;
    private int shfs; //审核方式
    private double em;
    private String pn;
    private String equipment;
    private String lhdw_id;
    private String dw_id;
    private int szq;
    private int tsdsml;
    private int ts_deal_auth;
    private int ts_deal_type;
    private int rent_baseline;
    private int rentNightHours;
    private double pmoney;
    private double bzmoney;
    private int gsid;
    private String credit_score;
    /**
     * Each EditPicBean carries one picture string from key jkx_pic; nothing here compares the list
     * size with haoPicNumLimit, so any cap has to be applied by the caller.
     */
    private List<EditPicBean> picList;
    private int haoPicNumLimit;

    private int errCompsNum;
    @SerializedName("recommend_way")
    public int recommend_way;
    private int run_num;
    private int timelimit_id;
    /**
     * dwk, a single string, and lolDwk, a list, come from different keys, and this class never
     * fills one from the other.
     */
    private List<String> lolDwk;
    /**
     * Uses AddAccountBean's nested type, so any change to AddAccountBean.LolDwListBean also
     * changes how these elements parse.
     */
    private List<AddAccountBean.LolDwListBean> lolDwList;

    @SerializedName("account_remind_switch")
    private int account_remind_switch;
    public int is_tencent; //是否为TX

    @SerializedName("lol_xinyu_tips")
    private String lol_xinyu_tips;
    @SerializedName("lol_xinyu_gid")
    private String lol_xinyu_gid;

    @SerializedName("auto_get_wzry_score")
    public int auto_get_wzry_score;
    @SerializedName("is_wzry_auto")
    public boolean is_wzry_auto;
    /**
     * Both give lists hold HaoRentGiveListBean elements; the nested rentGiveDefaultListBean class
     * below is a separate type and is not the element type of rentGiveDefaultList.
     */
    public List<HaoRentGiveListBean> haoRentGiveList;
    public List<HaoRentGiveListBean> rentGiveDefaultList;
    private List<String> account_tag_new;
    @SerializedName("DNFplValList")
    public List<String> dnfplValList = null;

    @SerializedName("is_region")
    private int isRegion;
    /**
     * Elements use AddAccountBean.DNFoccupationListBean, not the nested DNFoccupationListBean
     * declared in this class.
     */
    public List<AddAccountBean.DNFoccupationListBean> DNFoccupationList;
    public List<RoleBean> dnfRoleList;

    @SerializedName("DNFsecondPwdStatus")
    public int dnfsecondPwdStatus = 0;
    @SerializedName("isRentDefault")
    public int isRentDefault;

    @SerializedName("mjs")
    public int mjs = 0;

    @SerializedName("ydzy_level")
    private String ydzydw;
    public int game_auth;
    /**
     * Each entry is a GameAuthListBean with a name, an int val and a cue text; the list is null
     * when the key is absent.
     */
    public List<GameAuthListBean> game_auth_list; //游戏授权列表
    public int game_auth_new; //是否需要授权(新)
    public int game_auth_switch;
    public String game_auth_tips;

    /**
     * Nested objects stay null unless their key is present in the JSON, so read dnfInfo,
     * antiIndulge and auth_rule only after a null check.
     */
    public DnfInfoBean dnfInfo;
    public AntiIndulgeBean antiIndulge;
    public AuthRuleBean auth_rule;
    @SerializedName("can_edit_act")
    public int can_edit_act;
    @SerializedName("zh_edit_desc")
    public String zh_edit_desc;


    /**
     * PriceControlBean is an inner class, so outside code constructs one only through an enclosing
     * instance, as in bean.new PriceControlBean(); the same holds for RegionBean and EditPicBean.
     */
    public PriceControlBean priceControl;
    public GameRentGiveInfoBean gameRentGive;

    /**
     * Its list field takes AddAccountBean.rentGiveDefaultListBean.ListBean elements, so list does
     * not use the ListBean declared just below. count is parsed on its own and is not tied to
     * list.size().
     */
    public static class rentGiveDefaultListBean extends BaseBean {

        public List<AddAccountBean.rentGiveDefaultListBean.ListBean> list;
        public int count;

        public static class ListBean {
            /**
             * rent : 15
             * give : 60
             */

            public int rent;
            public int give;
        }
    }


    /**
     * Static nested id and name pair; the DNFoccupationList field uses AddAccountBean's type
     * instead, so that field never produces instances of this class.
     */
    public static class DNFoccupationListBean extends BaseBean {

        /**
         * id : 1
         * name : 鬼剑士
         */

        public String id;
        public String name;
    }


    /**
     * min_price and diff_price are float, which keeps about seven significant digits, unlike the
     * double amounts in the outer class.
     */
    public class PriceControlBean extends BaseBean{
        public int ratio_price;
        public float min_price;
        public float diff_price;
        @SerializedName("gid")
        public String _gid ;
    }

    public static class GameAuthListBean extends BaseBean {
        /**
         * name : 账号授权
         * val : 1
         * cue : 以获得更好的权威权限（请勾选需要授权的项）
         */

        public String name;
        public int val;
        public String cue;
    }

    /**
     * Gson drops JSON keys that have no matching field, so the val in the sample below is parsed
     * into nothing.
     */
    public class RegionBean extends BaseBean {
        /**
         * pid=110000, pname=北京市,val=176,cid=110100,cname=北京市
         */
        public int pid; //省份id
        public String pname; //省份名称
        public int cid; //地址id
        public String cname; //地址名称
    }

    public class EditPicBean extends BaseBean {

        /**
         * Read from key jkx_pic; the Java name differs, so search for the key when tracing the
         * JSON.
         */
        @SerializedName("jkx_pic")
        public String jkxPic;
    }

    /**
     * add_time and the id fields stay strings as sent; only second_pwd_status is parsed as a
     * number.
     */
    public static class DnfInfoBean extends BaseBean {

        public String hao_id;
        public String uid;
        public String second_pwd;
        public String pl_val;
        public String add_time;
        public int second_pwd_status;
    }
    /**
     * status is an int and message is free text, and neither is checked here.
     */
    public static class AntiIndulgeBean extends BaseBean {
        public String message;
        public int status;
    }

    public String getGid() {
        return gid;
    }

    public GameBean getGameInfo() {
        return gameInfo;
    }


    public GameZoneBean getServerInfo() {
        return serverInfo;
    }

    public GameZoneBean getZoneInfo() {
        return zoneInfo;
    }

    public String getJsm() {
        return jsm;
    }

    public String getMm() {
        return mm;
    }

    public String getId() {
        return id;
    }

    public int getOffline() {
        return offline;
    }

    public String getOfflineCue() {

        return offlineCue;
    }

    public int getOfflineSwitch() {
        return offlineSwitch;
    }

    public String getHs() {
        return hs;
    }

    public String getLhdw() {
        return lhdw;
    }

    public String getYx() {
        return yx;
    }

    public int getShfs() {
        return shfs;
    }

    public String getYouxi() {
        return youxi;
    }

    public String getZh() {

        return zh;
    }

    public String getZh1() {
        return zh1;
    }

    public int getHzq() {
        return hzq;
    }

    public double getP5() {
        return p5;
    }

    public double getP8() {
        return p8;
    }

    public double getP10() {
        return p10;
    }

    public double getP24() {
        return p24;
    }

    public double getP168() {
        return p168;
    }

    public double getBzmoney() {
        return bzmoney;
    }

    public double getPmoney() {
        return pmoney;
    }

    public int getRent_baseline() {
        return rent_baseline;
    }

    public int getRentNightHours() {
        return rentNightHours;
    }

    public int getOms1() {
        return oms1;
    }

    public int getOms2() {
        return oms2;
    }

    public double getEm() {
        return em;
    }

    public String getPn() {
        return pn;
    }

    public int getCs() {
        return cs;
    }

    public String getDwk() {
        return dwk;
    }

    public String getDw() {
        return dw;
    }

    public String getDj() {
        return dj;
    }

    public String getPf() {
        return pf;
    }

    public int getTsdsml() {
        return tsdsml;
    }

    public int getTs_deal_auth() {
        return ts_deal_auth;
    }

    public int getTs_deal_type() {
        return ts_deal_type;
    }

    public int getSzq() {
        return szq;
    }

    public String getEquipment() {
        return equipment;
    }

    public String getLhdw_id() {
        return lhdw_id;
    }

    public String getDw_id() {
        return dw_id;
    }

    public int getGsid() {
        return gsid;
    }

    public String getCredit_score() {
        return credit_score;
    }

    /**
     * Returns the stored list itself, not a copy, so edits through it change this bean; it is null
     * when picList was absent from the JSON.
     */
    public List<EditPicBean> getPicList() {
        return picList;
    }

    public int getHaoPicNumLimit() {
        return haoPicNumLimit;
    }

    public int getIsRegion() {
        return isRegion;
    }

    /**
     * insure_id is public, so this getter and direct field access reach the same value.
     */
    public int getInsure_id() {
        return insure_id;
    }

    /**
     * The backing field is filled from the key insureLimit_c, not insureLimitC.
     */
    public int getInsureLimitC() {
        return insureLimitC;
    }

    public String getMm1() {
        return mm1;
    }

    public int getTimelimit_id() {
        return timelimit_id;
    }

    public List<String> getLolDwk() {
        return lolDwk;
    }

    public int getLogin_mode() {
        return login_mode;
    }

    public int getLogin_mode_count() {
        return login_mode_count;
    }

    public List<AddAccountBean.LolDwListBean> getLolDwList() {
        return lolDwList;
    }

    public int getBespeak_allow() {
        return bespeak_allow;
    }

    /**
     * Returns null when the JSON has no region object.
     */
    public RegionBean getRegion() {
        return region;
    }

    public int getAccount_remind_switch() {
        return account_remind_switch;
    }

    public String getLol_xinyu_gid() {
        return lol_xinyu_gid;
    }

    public String getLol_xinyu_tips() {
        return lol_xinyu_tips;
    }

    public List<String> getAccount_tag_new() {
        return account_tag_new;
    }

    /**
     * A float, unlike the double fields, so expect float rounding when comparing.
     */
    public float getActLeaseMin() {
        return actLeaseMin;
    }

    public int getQualifying_allow() {
        return qualifying_allow;
    }

    public int getRun_num() {
        return run_num;
    }

    public int getCredit_pai_wei() {
        return credit_pai_wei;
    }

    public int getZhima_switch() {
        return zhima_switch;
    }

    /**
     * The three credit-score getters return raw ints; nothing here checks that min ≤ line ≤ max.
     */
    public int getCreditScoreLine() {
        return creditScoreLine;
    }

    public int getCreditScoreMin() {
        return creditScoreMin;
    }

    public int getCreditScoreMax() {
        return creditScoreMax;
    }

    public int getQualifyingSwitch() {
        return qualifyingSwitch;
    }

    public int getTimelimitSwitch() {
        return timelimitSwitch;
    }

    public String getYdzydw() {
        return ydzydw;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGameInfo(GameBean gameInfo) {
        this.gameInfo = gameInfo;
    }


    public void setServerInfo(GameZoneBean serverInfo) {
        this.serverInfo = serverInfo;
    }

    public void setZoneInfo(GameZoneBean zoneInfo) {
        this.zoneInfo = zoneInfo;
    }

    public void setJsm(String jsm) {
        this.jsm = jsm;
    }

    public void setMm(String mm) {
        this.mm = mm;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOffline(int offline) {
        this.offline = offline;
    }

    public void setOfflineCue(String offlineCue) {

        this.offlineCue = offlineCue;
    }

    public void setOfflineSwitch(int offlineSwitch) {
        this.offlineSwitch = offlineSwitch;
    }

    public void setHs(String hs) {
        this.hs = hs;
    }

    public void setLhdw(String lhdw) {
        this.lhdw = lhdw;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    public void setShfs(int shfs) {
        this.shfs = shfs;
    }

    public void setYouxi(String youxi) {
        this.youxi = youxi;
    }

    public void setZh(String zh) {

        this.zh = zh;
    }

    public void setZh1(String zh1) {
        this.zh1 = zh1;
    }

    public void setHzq(int hzq) {
        this.hzq = hzq;
    }

    public void setP5(double p5) {
        this.p5 = p5;
    }

    public void setP8(double p8) {
        this.p8 = p8;
    }

    public void setP10(double p10) {
        this.p10 = p10;
    }

    public void setP24(double p24) {
        this.p24 = p24;
    }

    public void setP168(double p168) {
        this.p168 = p168;
    }

    public void setPmoney(double pmoney) {
        this.pmoney = pmoney;
    }

    public void setBzmoney(double bzmoney) {
        this.bzmoney = bzmoney;
    }

    public void setRent_baseline(int rent_baseline) {
        this.rent_baseline = rent_baseline;
    }

    public void setRentNightHours(int rentNightHours) {
        this.rentNightHours = rentNightHours;
    }

    public void setOms1(int oms1) {
        this.oms1 = oms1;
    }

    public void setOms2(int oms2) {
        this.oms2 = oms2;
    }

    public void setEm(double em) {
        this.em = em;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public void setCs(int cs) {
        this.cs = cs;
    }

    public void setDwk(String dwk) {
        this.dwk = dwk;
    }

    public void setDw(String dw) {
        this.dw = dw;
    }

    public void setDj(String dj) {
        this.dj = dj;
    }

    public void setPf(String pf) {
        this.pf = pf;
    }

    public void setTsdsml(int tsdsml) {
        this.tsdsml = tsdsml;
    }

    public void setTs_deal_auth(int ts_deal_auth) {
        this.ts_deal_auth = ts_deal_auth;
    }

    public void setTs_deal_type(int ts_deal_type) {
        this.ts_deal_type = ts_deal_type;
    }

    public void setSzq(int szq) {
        this.szq = szq;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public void setLhdw_id(String lhdw_id) {
        this.lhdw_id = lhdw_id;
    }

    public void setDw_id(String dw_id) {
        this.dw_id = dw_id;
    }

    public void setGsid(int gsid) {
        this.gsid = gsid;
    }

    public void setCredit_score(String credit_score) {
        this.credit_score = credit_score;
    }

    /**
     * Stores the caller's list as is, so later changes to that list show through getPicList.
     */
    public void setPicList(List<EditPicBean> picList) {
        this.picList = picList;
    }

    public void setHaoPicNumLimit(int haoPicNumLimit) {
        this.haoPicNumLimit = haoPicNumLimit;
    }

    public void setIsRegion(int isRegion) {
        this.isRegion = isRegion;
    }

    public void setInsure_id(int insure_id) {
        this.insure_id = insure_id;
    }

    public void setInsureLimitC(int insureLimitC) {
        this.insureLimitC = insureLimitC;
    }

    public void setMm1(String mm1) {
        this.mm1 = mm1;
    }

    public void setTimelimit_id(int timelimit_id) {
        this.timelimit_id = timelimit_id;
    }

    public void setLolDwk(List<String> lolDwk) {
        this.lolDwk = lolDwk;
    }

    public int getErrCompsNum() {
        return errCompsNum;
    }

    public void setErrCompsNum(int errCompsNum) {
        this.errCompsNum = errCompsNum;
    }

    public void setLogin_mode(int login_mode) {
        this.login_mode = login_mode;
    }

    public void setLogin_mode_count(int login_mode_count) {
        this.login_mode_count = login_mode_count;
    }

    public void setLolDwList(List<AddAccountBean.LolDwListBean> lolDwList) {
        this.lolDwList = lolDwList;
    }

    public void setBespeak_allow(int bespeak_allow) {
        this.bespeak_allow = bespeak_allow;
    }

    /**
     * Accepts null, which getRegion then returns.
     */
    public void setRegion(RegionBean region) {
        this.region = region;
    }

    public void setAccount_remind_switch(int account_remind_switch) {
        this.account_remind_switch = account_remind_switch;
    }

    public void setLol_xinyu_gid(String lol_xinyu_gid) {
        this.lol_xinyu_gid = lol_xinyu_gid;
    }

    public void setLol_xinyu_tips(String lol_xinyu_tips) {
        this.lol_xinyu_tips = lol_xinyu_tips;
    }

    public void setAccount_tag_new(List<String> account_tag_new) {
        this.account_tag_new = account_tag_new;
    }

    public void setActLeaseMin(float actLeaseMin) {
        this.actLeaseMin = actLeaseMin;
    }

    public void setQualifying_allow(int qualifying_allow) {
        this.qualifying_allow = qualifying_allow;
    }

    public void setRun_num(int run_num) {
        this.run_num = run_num;
    }

    public String getAccount_tag() {
        return account_tag;
    }

    public void setAccount_tag(String account_tag) {
        this.account_tag = account_tag;
    }

    public int getErrorToPmoney() {
        return errorToPmoney;
    }

    public void setErrorToPmoney(int errorToPmoney) {
        this.errorToPmoney = errorToPmoney;
    }

    public void setCredit_pai_wei(int credit_pai_wei) {
        this.credit_pai_wei = credit_pai_wei;
    }

    public void setZhima_switch(int zhima_switch) {
        this.zhima_switch = zhima_switch;
    }

    public void setCreditScoreLine(int creditScoreLine) {
        this.creditScoreLine = creditScoreLine;
    }

    public void setCreditScoreMin(int creditScoreMin) {
        this.creditScoreMin = creditScoreMin;
    }

    public void setCreditScoreMax(int creditScoreMax) {
        this.creditScoreMax = creditScoreMax;
    }

    public void setQualifyingSwitch(int qualifyingSwitch) {
        this.qualifyingSwitch = qualifyingSwitch;
    }

    public void setTimelimitSwitch(int timelimitSwitch) {
        this.timelimitSwitch = timelimitSwitch;
    }

    /**
     * Writes the field that Gson fills from ydzy_level.
     */
    public void setYdzydw(String ydzydw) {
        this.ydzydw = ydzydw;
    }

    /**
     * Kept as a String, so compare it with equals rather than ==; it is null when the key is
     * absent.
     */
    public String getQuick_login_switch() {
        return quick_login_switch;
    }

    public void setQuick_login_switch(String quick_login_switch) {
        this.quick_login_switch = quick_login_switch;
    }

    public String getQuick_login_switch_by_user() {
        return quick_login_switch_by_user;
    }

    public void setQuick_login_switch_by_user(String quick_login_switch_by_user) {
        this.quick_login_switch_by_user = quick_login_switch_by_user;
    }


    /**
     * These fields are declared after the methods, but Java and Gson treat them the same as those
     * at the top.
     */
    private String account_tag;

    private int login_mode;
    private int login_mode_count;
    private float actLeaseMin;
    private RegionBean region;
    public int insure_id;
    @SerializedName("insureLimit_c")
    private int insureLimitC;
    private int timelimitSwitch; //代练时限开关
    private int qualifyingSwitch; // 0关闭1开启
    /**
     * Both quick-login values are Strings while most other switches here are ints, so compare them
     * with equals.
     */
    public String quick_login_switch;
    public String quick_login_switch_by_user;
    @SerializedName("quickloading_supgames")
    public int quickloading_supgames;
    @SerializedName("smzhEmail")
    public String smzhEmail;//账号申诉更换邮箱该字段为空表示无邮箱否则有邮箱
    @SerializedName("smzhEmailCode")
    public String smzhEmailCode;
    /**
     * The credit-score line and bounds come from snake_case keys, and the bean stores them without
     * range checks.
     */
    @SerializedName("credit_score_line")
    private int creditScoreLine;
    @SerializedName("credit_score_min")
    private int creditScoreMin;
    @SerializedName("credit_score_max")
    private int creditScoreMax;
    @SerializedName("errorToPmoney")
    private int errorToPmoney;

    @SerializedName("zhima_switch")
    private int zhima_switch;
    @SerializedName("DNFrole")
    public int dnfrole = 0; //0：打手，1：老板
    @SerializedName("suportWegameLogin")
    public int suportWegameLogin = 0; //二维码登录
    @SerializedName("credit_pai_wei")
    private int credit_pai_wei; //芝麻排位
}

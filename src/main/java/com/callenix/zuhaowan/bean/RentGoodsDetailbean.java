/*
 * Holds the detail of one rental listing parsed from JSON. Each field's key is set by a Gson
 * @SerializedName annotation, or by the field name itself where there is none. Most fields are
 * public and read directly, and most getters return them as stored. A few getters derive a value:
 * the rent-length getters parse text to int, the image and activity-link getters add an https
 * scheme, and the location getter joins game, zone and server names. Nested static classes model
 * the list and object values inside the payload, such as in-rent time slots, price options and
 * mark info.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.callenix.zuhaowan.utils.StringUtils;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RentGoodsDetailbean extends BaseBean {

    /*
     * The older screens' view of this bean: badges (bao = guaranteed, pei = compensated, shang =
     * listed; keys of their own) and getters over the fields below.
     */
    @SerializedName("bao")
    private int bao;
    @SerializedName("pei")
    private int pei;
    @SerializedName("shang")
    private int shang;

    public int getBao() {
        return bao;
    }

    public int getPei() {
        return pei;
    }

    public int getShang() {
        return shang;
    }

    /**
     * Plain getters like this one return the field as stored, so a null String stays null.
     */
    public String getId() {
        return id;
    }

    public float getPmoney() {
        return pmoney;
    }

    public float getBzmoney() {
        return bzmoney;
    }

    /** The shortest rent in hours; 0 when not a number. */
    public int getSzq() {
        return toInt(szq);
    }

    /** The longest rent in hours; 0 when not a number. */
    public int getHzq() {
        return toInt(hzq);
    }

    /**
     * Turns the text rent bounds into ints without throwing: null gives 0 and " 24 " gives 24.
     * "2.5", "" or "abc" hit NumberFormatException and also give 0, so a caller cannot tell a
     * missing or bad bound from a real zero.
     */
    private static int toInt(String value) {
        try {
            // trim() runs first because Integer.parseInt rejects surrounding spaces; without it "
            // 24" would come back as 0.
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getPn() {
        return pn;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getHaoZtMap() {
        return haoZtMap;
    }

    public int getOffline() {
        return offline;
    }

    public int getTs_deal_type() {
        return ts_deal_type;
    }

    public String getYaoqiu() {
        return yaoqiu;
    }

    /**
     * Returns cRank. This getter and others like getRent_baseline and getSale_level keep the JSON
     * key's snake_case spelling, while their fields use camelCase.
     */
    public String getC_rank() {
        return cRank;
    }

    public int getCategoryid() {
        return categoryid;
    }

    public String getOms1() {
        return oms1;
    }

    public String getOms2() {
        return oms2;
    }

    public int getRent_baseline() {
        return rentBaseline;
    }

    public String getSale_level() {
        return saleLevel;
    }

    public String getSc() {
        return sc;
    }

    public String getShfs() {
        return shfs;
    }

    /** "game/zone/server", the parts that are known. */
    public String getGameNameZoneServer() {
        return StringUtils.joinKnown("/", gameName, gameZoneName, gameServerName);
    }

    /**
     * Second name for getGameNameZoneServer, so both return the same joined string.
     */
    public String getGameName_Zone_Server() {
        return getGameNameZoneServer();
    }
    /**
     * From here the fields are public, so callers may read or overwrite them directly as well as
     * through the getters above. Primitive fields stay 0 when their key is missing from the JSON.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("zhima_switch")
    public int zhima_switch;
    @SerializedName("yxqu")
    public String yxqu;
    @SerializedName("yx")
    public String yx;
    @SerializedName("yaoqiu")
    public String yaoqiu;
    @SerializedName("youxi")
    public String youxi;
    @SerializedName("sc")
    public String sc;
    @SerializedName("shfs")
    public String shfs;
    @SerializedName("shfsMap")
    public String shfsMap;//开荒简写
    @SerializedName("jsm")
    public String jsm;
    @SerializedName("dw")
    public String dw;
    @SerializedName("zt")
    public int zt;
    @SerializedName("szq")
    public String szq;
    @SerializedName("hzq")
    public String hzq;
    @SerializedName("categoryid")
    public int categoryid;
    @SerializedName("offline")
    public int offline;
    @SerializedName("userOffline")
    public int userOffline;
    /**
     * Note the key crossover: imgurl is read from "game_imgurl" and imgurl2 from "imgurl".
     * getImageUrl uses imgurl2 only when imgurl is null.
     */
    @SerializedName("game_imgurl")
    public String imgurl;
    @SerializedName("game_img")
    public String quickImageUrl;
    @SerializedName("imgurl")
    public String imgurl2;
    @SerializedName("jkx_userdj")
    public int jkxUserdj;
    @SerializedName("jkx_mhs")
    public String jkxMhs;
    @SerializedName("pn")
    public String pn;
    @SerializedName("zh")
    public String zh;
    @SerializedName("mm")
    public String mm;
    @SerializedName("pmoney")
    public float pmoney;//租金
    @SerializedName("bzmoney")
    public float bzmoney;//押金
    /**
     * p5 to p720 are separate float fields with no link to priceMap in this class; each stays 0 if
     * its key is absent.
     */
    @SerializedName("p5")
    public float p5;
    @SerializedName("p8")
    public float p8;
    @SerializedName("p10")
    public float p10;
    @SerializedName("p24")
    public float p24;
    @SerializedName("p168")
    public float p168;
    @SerializedName("p720")
    public float p720;
    @SerializedName("pf")
    public String pf;
    @SerializedName("dwk")
    public String dwk;
    @SerializedName("oms1")
    public String oms1;
    @SerializedName("oms2")
    public String oms2;
    @SerializedName("em")
    public float em;
    @SerializedName("rank_top")
    public String rankTop;
    @SerializedName("c_rank")
    public String cRank;
    @SerializedName("gid")
    public int gid;
    @SerializedName("rent_baseline")
    public int rentBaseline;
    @SerializedName("revoke")
    public String revoke;
    @SerializedName("qualifying_allow")
    public int qualifyingAllow;

    /**
     * bespeak_allow (key "bespeak_allow") and bespeakAllow (key "bespeakAllow") are two fields
     * filled from two different keys, so setting one does not change the other.
     */
    @SerializedName("bespeak_allow")
    public int bespeak_allow;
    @SerializedName("gsid")
    public String gsid;
    /**
     * Likewise, bespeakLatest and bespeakMax come from camelCase keys and are separate from the
     * bespeak_min and bespeak_max fields further down.
     */
    @SerializedName("bespeakLatest")
    public String bespeakLatest;
    @SerializedName("bespeakMax")
    public String bespeakMax;

    @SerializedName("rentNightStart")
    public int rentNightStart;
    @SerializedName("rentNightHours")
    public int rentNightHours;
    @SerializedName("rentMorningStart")
    public int rentMorningStart;
    @SerializedName("rentMorningStartAllow")
    public int rentMorningStartAllow;
    @SerializedName("rentMorningHours")
    public int rentMorningHours;

    @SerializedName("game_status")
    public String gameStatus;
    @SerializedName("sale_level")
    public String saleLevel;
    @SerializedName("black")
    public int black;

    @SerializedName("bespeakAllow")
    public int bespeakAllow;
    @SerializedName("notInRentTime")
    public int notInRentTime;


    @SerializedName("hao_top")
    public int haoTop;

    @SerializedName("hao_top_id")
    public String haoTopId;

    @SerializedName("playShare")
    public int playShare;

    @SerializedName("haoZtMap")
    public String haoZtMap;
    @SerializedName("game_xdzt")
    public int gameXdzt;

    @SerializedName("actDetailView")
    public String actDetailView;

    @SerializedName("isCollect")
    public int isCollect;

    @SerializedName("share_url")
    public String shareUrl;
    @SerializedName("dingdanLeftTime")
    public String dingdanLeftTime;
    /**
     * Lists and nested objects stay null when their key is absent, so check for null before
     * iterating.
     */
    @SerializedName("dingdanInRent")
    public List<DingdanInRentBean> dingdanInRent;
    @SerializedName("accountImgArr")
    public List<String> accountImgArr;
    @SerializedName("isRefuse")
    public int isRefuse;
    @SerializedName("markCount")
    public String markCount;
    @SerializedName("game_name")
    public String gameName;
    @SerializedName("game_zone_name")
    public String gameZoneName;//大区
    @SerializedName("game_server_name")
    public String gameServerName;//服务器
    @SerializedName("game_server_name_new")
    public String game_server_name_new;//服务器

    @SerializedName("is_buy_insure")
    public String is_buy_insure;
    @SerializedName("insure_status")
    public String insure_status;
    @SerializedName("insure_end_time")
    public String insure_end_time;
    @SerializedName("dingdanLeftTime2")
    public String dingdanLeftTime2;
    @SerializedName("insure_id")
    public int insureId;
    @SerializedName("quick_login_status")
    public int quick_login_status;
    @SerializedName("quick_login_switch")
    public String quick_login_switch;
    @SerializedName("quick_login_switch_by_user")
    public String quick_login_switch_by_user;
    @SerializedName("shop_hb")
    public List<ShopHb> shopHbList;
    @SerializedName("discount_type")
    public int discount_type;
    @SerializedName("discount_value")
    public String discount_value;
    /**
     * The only String here with an initial value. It stays "0.00" when the JSON has no
     * discount_price key, because Gson builds the object through its no-argument constructor
     * before it fills the fields.
     */
    @SerializedName("discount_price")
    public String discount_price = "0.00";
    @SerializedName("discountMoney")
    public float discountMoney;
    @SerializedName("user_vip_level")
    public int user_vip_level;
    @SerializedName("have_shop_hb")
    public String haveShopHb;


    @SerializedName("card_status")
    public int cardStatus;
    @SerializedName("card_id")
    public String cardId;
    @SerializedName("card_switch")
    public int cardSwitch;
    @SerializedName("card_account")
    public String cardAccount;

    @SerializedName("shop_info")
    public ShopHallBean.ListBean shop_info;
    @SerializedName("shop_order_hb")
    public String shop_order_hb;
    @SerializedName("markInfo")
    public MarkInfoBean markInfo;
    @SerializedName("haoRentGiveList")
    public List<HaoRentGiveListBean> haoRentGiveList;

    @SerializedName("buyer_rent_c")
    public int buyerRentC;

    @SerializedName("ts_deal_type")
    public int ts_deal_type;


    @SerializedName("priceMap")
    public List<PriceMapBean> priceMap;

    @SerializedName("tips")
    public String tips;
    /**
     * Outside this class, the private fields from here to helpActStatus are reached only through
     * the getters and setters defined further down.
     */
    @SerializedName("million_tag")
    private int million_tag;

    @SerializedName("markScore")
    private String markScore;
    @SerializedName("markTag")
    private List<MarkTagBean> markTag;

    @SerializedName("markInfoNew")
    private List<MarkInfoBean> markInfoNew;

    @SerializedName("helpActStatus")
    private int helpActStatus;


    @SerializedName("free_play")
    public FreePlayBean freePlayBean;

    @SerializedName("app_game_banner")
    public String app_game_banner;

    @SerializedName("auto_switch")
    public int auto_switch;

    @SerializedName("playUserStatus")
    public int playUserStatus;

    @SerializedName("playShareUrl")
    public String playShareUrl;

    public int has_rent_give;

    @SerializedName("questionImg")
    public String questionImg;

    @SerializedName("bespeak_min")
    public String bespeak_min;

    @SerializedName("bespeak_max")
    public String bespeak_max;

    @SerializedName("is_quick_notice")
    public int is_quick_notice;//是否显示小火箭

    @SerializedName("login_mode")
    public String loginMode;

    private RecommendBean recommend;//推荐到挂售 and 推荐到出租返回的tag

    @SerializedName("inspire_hb")
    private InspireHbBean inspire_hb;//商家使用过的激励购红包

   @SerializedName("splitInRent")
    public List<SplitInRentBean> splitInRent;

    public String originalPrice;

    /**
     * The explicit null equals the default; the field is filled only if the JSON carries a
     * "dnfInfo" object, and toString prints it as is.
     */
    public DnfInfoBean dnfInfo = null;

    /**
     * One time slot from the dingdanInRent list. Unlike most nested types here, it implements
     * Serializable itself instead of extending BaseBean.
     */
    public static class DingdanInRentBean implements Serializable{


        @SerializedName("id")
        public String id;
        @SerializedName("stimer")
        public String stimer;
        @SerializedName("etimer")
        public String etimer;


        /**
         * Starts at -1. Nothing in this class reads or changes it, so callers set it when they
         * need a position.
         */
        public int index=-1;

        /**
         * Cuts characters 11 to 15 from each timer, so text shaped like "yyyy-MM-dd HH:mm:ss"
         * yields "HH:mm-HH:mm". Both timers must be non-null and at least 16 characters long, or
         * substring throws.
         */
        public String getTimeStr(){
            return stimer.substring(11,16)+"-"+etimer.substring(11,16);
        }

    }

    public static class SplitInRentBean extends BaseBean{

        public String stimer;
        public String etimer;


        public int index=-1;

        public String getTimeStr(){
            return stimer.substring(11,16)+"-"+etimer.substring(11,16);
        }

    }

    public List<HaoRentGiveListBean> getHaoRentGiveList() {
        return haoRentGiveList;
    }

    public int getHelpActStatus() {
        return helpActStatus;
    }

    public void setHaoRentGiveList(List<HaoRentGiveListBean> haoRentGiveList) {
        this.haoRentGiveList = haoRentGiveList;
    }

    public void setHelpActStatus(int helpActStatus) {
        this.helpActStatus = helpActStatus;
    }

    public String getActDetailView() {
        if (actDetailView != null && actDetailView.startsWith("www")) {
            return "https://" + actDetailView;
        } else {
            return actDetailView;
        }
    }

    /**
     * One entry of the shop_hb list, Serializable like DingdanInRentBean. All its values except
     * received and limit are kept as text.
     */
    public static class ShopHb implements Serializable {
        @SerializedName("type")
        public String type;

        @SerializedName("id")
        public String id;

        @SerializedName("shop_uid")
        public String shopUid;

        @SerializedName("money")
        public String money;
        @SerializedName("day")
        public String day;
        @SerializedName("received")
        public boolean received;
        @SerializedName("limit")
        public int limit;
    }

    public static class MarkTagBean extends BaseBean {
        private String hid;
        private String id;
        private String tags;
        private String tags_num;


        public String getHid() {
            return hid;
        }

        public void setHid(String hid) {
            this.hid = hid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getTags_num() {
            return tags_num;
        }

        public void setTags_num(String tags_num) {
            this.tags_num = tags_num;
        }
    }

    /**
     * Element type of both markInfo and markInfoNew. The fields pnX and idX take the JSON keys
     * "pn" and "id".
     */
    public static class MarkInfoBean extends BaseBean {
        @SerializedName("pn")
        public String pnX;
        @SerializedName("f")
        public int f;
        @SerializedName("n")
        public String n;
        @SerializedName("t")
        public String t;
        @SerializedName("userid")
        public String userid;
        @SerializedName("head_img")
        public String headImg;
        @SerializedName("id")
        public String idX;
        @SerializedName("game_id")
        public String gameId;
        @SerializedName("did")
        public String did;
    }

    public static class StoreRentHbBean extends BaseBean {
        private String memo;
        private String money;
        private String name;
        private String outtime;
        private int status;
        private String use_limit;


        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOuttime() {
            return outtime;
        }

        public void setOuttime(String outtime) {
            this.outtime = outtime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUse_limit() {
            return use_limit;
        }

        public void setUse_limit(String use_limit) {
            this.use_limit = use_limit;
        }
    }


    /**
     * Element type of priceMap: one rent option with its length in time and its price in money.
     */
    public static class PriceMapBean extends BaseBean {

        @SerializedName("time")
        public int time;//租期
        @SerializedName("type")
        public int type;
        @SerializedName("name")
        public String name;
        @SerializedName("money")
        public float money;//租赁价格
        @SerializedName("id")
        public int idX;

        /**
         * These three fields have no annotation, so Gson fills them only from keys of the same
         * names. Otherwise they keep false, false and 0.
         */
        public boolean isRecommend = false;
        public boolean isChecked;

        public int position;
    }


    /**
     * Not static, so each instance belongs to an enclosing RentGoodsDetailbean; code outside this
     * class creates one as outer.new FreePlayBean().
     */
    public class FreePlayBean extends BaseBean {
        @SerializedName("time")
        public int time;

        @SerializedName("is_reg")
        public int isReg;//-1没有免费体验卡活动，1可申请免费体验  3已经申请免费 等待商家同意  2商家同意 4不能申请免费体验(自己的号)

        @SerializedName("card_id")
        public String cardId;

        /**
         * No annotation, so this maps to a key named haoStatus.
         */
        public int haoStatus;

    }

    /**
     * Wraps the inspire_hb value as a status code, a message and a data object.
     */
    public static class InspireHbBean extends BaseBean {
        private DataBean data;
        private String message;
        private int status;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public String getMessage() {
            return message;
        }


        public static class DataBean extends BaseBean {
            private String expire;
            private String hb_money;
            private String use_limit_msg;

            public String getExpire() {
                return expire;
            }

            public void setExpire(String expire) {
                this.expire = expire;
            }

            public String getHb_money() {
                return hb_money;
            }

            public void setHb_money(String hb_money) {
                this.hb_money = hb_money;
            }

            public String getUse_limit_msg() {
                return use_limit_msg;
            }

            public void setUse_limit_msg(String use_limit_msg) {
                this.use_limit_msg = use_limit_msg;
            }
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public String getImageUrl() {
        // This writes the fallback back into imgurl, so after one call getImgurl and toString also
        // return the imgurl2 value. Later changes to imgurl2 are then ignored, since imgurl is no
        // longer null.
        imgurl = ((imgurl == null) ? imgurl2 : imgurl);
        // Only the leading "//" form gets a scheme; values with a scheme and relative paths are
        // returned as they are.
        if (imgurl != null && imgurl.startsWith("//")) {
            return "https:" + imgurl;
        }
        return imgurl;
    }

    public RecommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(RecommendBean recommend) {
        this.recommend = recommend;
    }

    public static class RecommendBean extends BaseBean {
        private String hid;
        private List<String> tag;


        public String getHid() {
            return hid;
        }

        public void setHid(String hid) {
            this.hid = hid;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }
    }


    public InspireHbBean getInspire_hb() {
        return inspire_hb;
    }

    public void setInspire_hb(InspireHbBean inspire_hb) {
        this.inspire_hb = inspire_hb;
    }

    public List<MarkTagBean> getMarkTag() {
        return markTag;
    }

    public void setMarkTag(List<MarkTagBean> markTag) {
        this.markTag = markTag;
    }

    public List<MarkInfoBean> getMarkInfoNew() {
        return markInfoNew;
    }

    public void setMarkInfoNew(List<MarkInfoBean> markInfoNew) {
        this.markInfoNew = markInfoNew;
    }

    public String getMarkScore() {
        return markScore;
    }

    public void setMarkScore(String markScore) {
        this.markScore = markScore;
    }

    public int getMillion_tag() {
        return million_tag;
    }

    public void setMillion_tag(int million_tag) {
        this.million_tag = million_tag;
    }

    public static class DnfInfoBean extends BaseBean {
        public int pl_sum;
        public int pl_consume;
        public int pl_left;
        public String pl_left_persent;
    }

    /**
     * Prints a fixed selection of fields, not all of them. String values are quoted and numbers
     * are not, and lists and nested beans appear through their own toString. imgurl appears as
     * last set, which may be the fallback written by getImageUrl.
     */
    @Override
    public String toString() {
        return "RentGoodsDetailbean{" +
                "id='" + id + '\'' +
                ", yxqu='" + yxqu + '\'' +
                ", pn='" + pn + '\'' +
                ", yaoqiu='" + yaoqiu + '\'' +
                ", pmoney=" + pmoney +
                ", p5=" + p5 +
                ", p8=" + p8 +
                ", p10=" + p10 +
                ", p24=" + p24 +
                ", p168=" + p168 +
                ", p720=" + p720 +
                ", bzmoney=" + bzmoney +
                ", szq='" + szq + '\'' +
                ", hzq='" + hzq + '\'' +
                ", dw='" + dw + '\'' +
                ", jsm='" + jsm + '\'' +
                ", youxi='" + youxi + '\'' +
                ", zt=" + zt +
                ", yx='" + yx + '\'' +
                ", pf='" + pf + '\'' +
                ", dwk='" + dwk + '\'' +
                ", oms1='" + oms1 + '\'' +
                ", oms2='" + oms2 + '\'' +
                ", em=" + em +
                ", rentBaseline=" + rentBaseline +
                ", revoke='" + revoke + '\'' +
                ", qualifyingAllow=" + qualifyingAllow +
                ", gid=" + gid +
                ", cRank='" + cRank + '\'' +
                ", bespeak_allow=" + bespeak_allow +
                ", sc='" + sc + '\'' +
                ", insureId=" + insureId +
                ", imgurl='" + imgurl + '\'' +
                ", imgurl2='" + imgurl2 + '\'' +
                ", gameStatus='" + gameStatus + '\'' +
                ", gameXdzt=" + gameXdzt +
                ", shfs='" + shfs + '\'' +
                ", shfsMap='" + shfsMap + '\'' +
                ", categoryid=" + categoryid +
                ", gameName='" + gameName + '\'' +
                ", gameZoneName='" + gameZoneName + '\'' +
                ", gameServerName='" + gameServerName + '\'' +
                ", jkxUserdj=" + jkxUserdj +
                ", jkxMhs='" + jkxMhs + '\'' +
                ", rankTop='" + rankTop + '\'' +
                ", offline=" + offline +
                ", haoTop=" + haoTop +
                ", haoTopId='" + haoTopId + '\'' +
                ", loginMode='" + loginMode + '\'' +
                ", gsid='" + gsid + '\'' +
                ", bespeakLatest='" + bespeakLatest + '\'' +
                ", bespeakMax='" + bespeakMax + '\'' +
                ", rentNightStart=" + rentNightStart +
                ", rentNightHours=" + rentNightHours +
                ", rentMorningStart=" + rentMorningStart +
                ", rentMorningStartAllow=" + rentMorningStartAllow +
                ", rentMorningHours=" + rentMorningHours +
                ", saleLevel='" + saleLevel + '\'' +
                ", black=" + black +
                ", buyerRentC=" + buyerRentC +
                ", bespeakAllow=" + bespeakAllow +
                ", haoZtMap='" + haoZtMap + '\'' +
                ", actDetailView='" + actDetailView + '\'' +
                ", isCollect=" + isCollect +
                ", shareUrl='" + shareUrl + '\'' +
                ", dingdanLeftTime='" + dingdanLeftTime + '\'' +
                ", dingdanInRent=" + dingdanInRent +
                ", accountImgArr=" + accountImgArr +
                ", markCount='" + markCount + '\'' +
                ", notInRentTime=" + notInRentTime +
                ", is_buy_insure='" + is_buy_insure + '\'' +
                ", insure_status='" + insure_status + '\'' +
                ", insure_end_time='" + insure_end_time + '\'' +
                ", zhima_switch=" + zhima_switch +
                ", userOffline=" + userOffline +
                ", discount_type=" + discount_type +
                ", user_vip_level=" + user_vip_level +
                ", discount_value='" + discount_value + '\'' +
                ", discount_price='" + discount_price + '\'' +
                ", markInfo=" + markInfo +
                ", ts_deal_type=" + ts_deal_type +
                ", priceMap=" + priceMap +
                ", million_tag=" + million_tag +
                ", helpActStatus=" + helpActStatus +
                ", auto_switch=" + auto_switch +
                ", playShare=" + playShare +
                ", playShareUrl='" + playShareUrl + '\'' +
                ", playUserStatus=" + playUserStatus +
                ", game_server_name_new='" + game_server_name_new + '\'' +
                ", dnfInfo=" + dnfInfo +
                '}';
    }
}

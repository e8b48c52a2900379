/*
 * Holds one rental order's detail as Gson maps it from JSON, with each field bound to its key by
 * @SerializedName. Nested beans hold the rent rows, the complaint records and complaint types,
 * buyer and seller appraisals and a customer-service rating. The outer bean is also a list item:
 * getItemType picks its row type from addFrom, and getLevel keeps it at the top level. It and
 * every nested bean implement Serializable, so the tree can go through Java serialization as long
 * as each field value can. The TsListBean getters turn integer complaint codes into Chinese
 * display labels.
 */
package com.callenix.zuhaowan.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Typed as an expandable item whose children are CircleBean.ListsBean, and as a MultiItemEntity,
 * so the com.chad.library adapter classes can place it in a multi-type, expandable list; the two
 * overrides further down supply its type and level.
 */
public class OrderDetailBean extends AbstractExpandableItem<CircleBean.ListsBean> implements MultiItemEntity, Serializable {

    /**
     * Each element of the JSON array rent_rows becomes one ZuJinDetailBean; the field stays null
     * when the key is absent from the response.
     */
    @SerializedName("rent_rows")
    public List<ZuJinDetailBean> zuJinDetailList;

    @SerializedName("pj")
    public int pj;
    @SerializedName("em")
    public int em;
    @SerializedName("offline")
    public String offline;
    @SerializedName("act_id")
    public String actId;
    @SerializedName("rent_type")
    public String rentType;
    @SerializedName("rent_way")
    public int rentWay;
    @SerializedName("shfs")
    public int shfs;
    @SerializedName("shfsMap")
    public String shfsMap;
    @SerializedName("rent_hours")
    public String rentHours;
    @SerializedName("ts")
    public int ts;
    /**
     * order_time and order_start are read as JSON integers here, while stimer and etimer further
     * down keep their times as text; Gson fails with a JsonSyntaxException if an int field
     * receives non-numeric text.
     */
    @SerializedName("order_time")
    public int orderTime;
    @SerializedName("order_start")
    public int orderStart;
    @SerializedName("order_game_test")
    public String order_game_test;
    @SerializedName("remain_time")
    public int remainTime;
    @SerializedName("userid")
    public String userid;
    @SerializedName("huserid")
    public String huserid;
    @SerializedName("remote_qq")
    public String remoteQq;
    @SerializedName("gameid")
    public String gameid;
    @SerializedName("gid")
    public String gid;
    @SerializedName("pmoney")
    public String pmoney;
    @SerializedName("client_flag")
    public int clientFlag;
    @SerializedName("jkx_userdj")
    public int jkxUserdj;
    @SerializedName("auto_login")
    public int autoLogin;
    @SerializedName("mm")
    public String mm;
    @SerializedName("p168")
    public String p168;
    @SerializedName("p24")
    public String p24;
    @SerializedName("p10")
    public String p10;
    @SerializedName("p8")
    public String p8;
    @SerializedName("pn")
    public String pn;
    @SerializedName("zh")
    public String zh;
    @SerializedName("sc")
    public String sc;
    @SerializedName("id")
    public String id;
    /**
     * Filled from the JSON key card_account, not account; getAccount and setAccount read and write
     * this same public field.
     */
    @SerializedName("card_account")
    public double account;
    @SerializedName("revert_money")
    public double revertMoney;
    @SerializedName("order_status")
    public int orderStatus;
    @SerializedName("yx")
    public String yx;
    @SerializedName("szq")
    public String szq;
    @SerializedName("hzq")
    public String hzq;
    @SerializedName("categoryid")
    public String categoryid;
    @SerializedName("server_id")
    public String serverId;
    @SerializedName("game_id")
    public String gameId;
    @SerializedName("zone_id")
    public String zoneId;
    @SerializedName("hao_top")
    public int hao_top;
    @SerializedName("quick_login_status")
    public int quick_login_status;
    @SerializedName("use_zhima")
    public int useZhima;
    @SerializedName("complainId")
    public String complainId;
    @SerializedName("is_guard")
    public int isGuard;
    @SerializedName("insure_id")
    public int insureId;
    @SerializedName("jsm")
    public String jsm;
    @SerializedName("unlock_code")
    public String unlockCode;
    @SerializedName("card_money")
    public double cardMoney;
    @SerializedName("tsList")
    public List<TsListBean> tsList;
    @SerializedName("server_name")
    public String serverName;
    @SerializedName("zone_name")
    public String zoneName;
    @SerializedName("stimer")
    public String stimer;
    @SerializedName("etimer")
    public String etimer;
    @SerializedName("salerAppraise")
    public SalerAppraiseBean salerAppraise;
    @SerializedName("buyerAppraise")
    public BuyerAppraiseBean buyerAppraise;
    @SerializedName("game_name")
    public String gameName;
    @SerializedName("tsTypeList")
    public List<TsTypeListBean> tsTypeList;
    @SerializedName("showCancelComplain")
    public int showCancelComplain;
    /**
     * Private, unlike most fields here, so reads go through getVip_discount_money, which
     * substitutes "0" for an empty value.
     */
    @SerializedName("vip_discount_money")
    private String vip_discount_money;
    @SerializedName("c_rank")
    public String cRank;
    @SerializedName("curTime")
    public String curTime;
    @SerializedName("pm")
    public String pm;
    @SerializedName("shs_n")
    public String shsN;
    @SerializedName("im_link")
    public String im_link;
    @SerializedName("sandbox_login")
    public int sandbox_login;
    @SerializedName("tslb")
    public String tslb;
    @SerializedName("kf_pingjia")
    public PingJiaKFBean pingJiaKFBean;
    @SerializedName("add_from")
    public String addFrom;
    @SerializedName("im_link_err")
    public String im_link_err;
    /**
     * rent_give_list, and relet_rows further down, are lists of plain strings with no nested bean.
     */
    @SerializedName("rent_give_list")
    public List<String> rentGiveList;
    @SerializedName("dnf_second_pwd")
    public String dnf_second_pwd;
    @SerializedName("hongbao_use_money")
    public String hongbaoUseMoney;
    @SerializedName("luckHongbaoNum")
    public int luckHongbaoNum;
    @SerializedName("statusMap")
    public String statusMap;
    @SerializedName("qualifying_allow")
    public String qualifyingAllow;
    @SerializedName("bzmoney")
    public String bzmoney;
    @SerializedName("relet_rows")
    public List<String> reletRows;
    @SerializedName("bzmoney_return")
    public String bzmoneyReturn;
    @SerializedName("imgurl")
    public String imgurl;
    @SerializedName("game_zone_name")
    public String gameZoneName;
    @SerializedName("game_server_name")
    public String gameServerName;

    /**
     * One entry of rent_rows: price is a double and hours_num an int, while type and num stay as
     * text for callers to interpret.
     */
    public static class ZuJinDetailBean implements Serializable {
        @SerializedName("price")
        public double price;
        @SerializedName("hours_num")
        public int hours_num;
        @SerializedName("share_card")
        public int shareCard;
        @SerializedName("type")
        public String type;
        @SerializedName("num")
        public String num;
    }

    public double getAccount() {
        return account;
    }

    public void setAccount(double account) {
        this.account = account;
    }

    @Override
    public int getItemType() {
        // Tests whether addFrom is a suffix of "110", not whether it equals it: "110", "10" and
        // "0" all give 1, while "11" or "210" give 0. A null addFrom makes endsWith throw
        // NullPointerException.
        return "110".endsWith(this.addFrom) ? 1 : 0;
    }

    public String getVip_discount_money() {
        // Lets callers treat the result as number text without their own empty check;
        // MatcherUtils.isEmpty decides what counts as empty, and any other value passes through
        // unchanged, e.g. "5.5" stays "5.5".
        return MatcherUtils.isEmpty(vip_discount_money) ? "0" : vip_discount_money;
    }

    public void setVip_discount_money(String vip_discount_money) {
        this.vip_discount_money = vip_discount_money;
    }

    @Override
    public int getLevel() {
        // Always level 0, so the adapter treats every order as a top-level entry.
        return 0;
    }

    public int isTejia;
    public int has_rent_give;

    /**
     * Adds did and the integer f to the t and n text pair that SalerAppraiseBean also holds.
     */
    public static class BuyerAppraiseBean implements Serializable {

        @SerializedName("t")
        public String t;
        @SerializedName("n")
        public String n;
        @SerializedName("did")
        public String did;
        @SerializedName("f")
        public int f;
    }

    public static class SalerAppraiseBean implements Serializable {

        @SerializedName("t")
        public String t;
        @SerializedName("n")
        public String n;
    }

    /**
     * One complaint type from tsTypeList, with its display texts and integer flags.
     */
    public static class TsTypeListBean implements Serializable {

        @SerializedName("id")
        public String id;
        @SerializedName("ts_faq_content")
        public String tsFaqContent;
        @SerializedName("update_time")
        public String updateTime;
        @SerializedName("item_name")
        public String itemName;
        @SerializedName("ts_class")
        public String tsClass;
        @SerializedName("item_desc")
        public String itemDesc;
        @SerializedName("dict_id")
        public String dictId;
        @SerializedName("item_value")
        public String itemValue;
        @SerializedName("item_code")
        public String itemCode;
        @SerializedName("needShowImg")
        public int needShowImg;
        /**
         * The JSON key needShowKF fills tsNeedShowKF, so searches for the key name will not find
         * this field.
         */
        @SerializedName("needShowKF")
        public int tsNeedShowKF;
        @SerializedName("isShowMessage")
        public int isShowMessage;
        /**
         * Bound to no JSON key by annotation and set nowhere in this bean; it is false until code
         * sets it or the JSON carries a key named ischeck.
         */
        public boolean ischeck;
    }

    /**
     * One complaint record from tsList; the getters below turn its three integer status fields
     * into labels, and the seller's and platform's handling details nest in SellerDealInfoBean and
     * PlatDealInfoBean.
     */
    public static class TsListBean implements Serializable {

        @SerializedName("did")
        public String did;
        @SerializedName("huserid")
        public String huserid;
        @SerializedName("buserid")
        public String buserid;
        @SerializedName("userid")
        public String userid;
        @SerializedName("re")
        public String re;
        @SerializedName("t")
        public String t;
        @SerializedName("ts_deal_type")
        public int tsDealType;
        /**
         * Declared as Object, so Gson keeps whatever JSON shape arrives, such as a list, a map, a
         * string or a number; callers must check the runtime type before use.
         */
        @SerializedName("imgurls")
        public Object imgurls;
        @SerializedName("id")
        public String id;
        @SerializedName("admin")
        public String admin;
        @SerializedName("lx")
        public String lx;
        @SerializedName("ruserid")
        public String ruserid;
        @SerializedName("iseffective")
        public String iseffective;
        @SerializedName("is_lock")
        public String isLock;
        @SerializedName("ly")
        public String ly;
        @SerializedName("ct")
        public String ct;
        @SerializedName("ctstart")
        public String ctstart;
        @SerializedName("seller_deal_status")
        public int sellerDealStatus;
        @SerializedName("buyer_deal_status")
        public int buyerDealStatus;
        @SerializedName("zt")
        public int zt;
        @SerializedName("seller_deal_st")
        public String sellerDealSt;
        @SerializedName("seller_deal_info")
        public SellerDealInfoBean sellerDealInfo;
        @SerializedName("plat_deal_info")
        public PlatDealInfoBean platDealInfo;
        @SerializedName("plat_involve")
        public int platInvolve;
        @SerializedName("plat_involve_time")
        public String platInvolveTime;
        @SerializedName("plat_involve_remark")
        public String platInvolveRemark;
        @SerializedName("lb")
        public String lb;
        @SerializedName("lb_sub")
        public String lbSub;
        @SerializedName("type")
        public String type;
        @SerializedName("imgurl")
        public String imgurl;

        /**
         * Gson fills fields directly and never calls these getters, so they serve only display
         * code. Codes 0 to 3 give no response, agreed, disagreed and agreed automatically after a
         * timeout; any other code returns the label for a default value, e.g. 7 gives 默认值.
         */
        public String getBuyer_deal_status() {
            switch (buyerDealStatus) {
                case 0:
                    return "未回应";
                case 1:
                    return "同意";
                case 2:
                    return "不同意";
                case 3:
                    return "超时自动同意";
                default:
                    return "默认值";
            }
        }

        /**
         * Codes 0 to 3 give unprocessed, processing, processed and completed; unlike the buyer
         * getter, any other code yields an empty string.
         */
        public String getSeller_deal_status() {
            switch (sellerDealStatus) {
                case 0:
                    return "未处理";
                case 1:
                    return "处理中";
                case 2:
                    return "已处理";
                case 3:
                    return "已完成";
                default:
                    return "";
            }
        }

        /**
         * Returns a label, not the int zt. Codes 0 to 5 give waiting, handled automatically,
         * finished by customer service, finished by the merchant, finished by the account owner,
         * and complaint cancelled by the renter; other codes leave the switch and reach the
         * empty-string return, e.g. 6 gives "".
         */
        public String getZt() {
            switch (zt) {
                case 0:
                    return "等待处理";
                case 1:
                    return "自动处理";
                case 2:
                    return "客服处理完成";
                case 3:
                    return "商户处理完成";
                case 4:
                    return "号主处理完成";
                case 5:
                    return "租客已取消投诉";
            }
            return "";
        }


        /**
         * The seller's handling of a complaint: total_money and money_return arrive as doubles,
         * while bzmoney_seize, em_seize and status stay as text.
         */
        public static class SellerDealInfoBean implements Serializable {

            @SerializedName("total_money")
            public double totalMoney;
            @SerializedName("did")
            public String did;
            @SerializedName("ru_agree")
            public String ruAgree;
            @SerializedName("money_return")
            public double moneyReturn;
            @SerializedName("ru_msg")
            public String ruMsg;
            @SerializedName("bzmoney_seize")
            public String bzmoneySeize;
            @SerializedName("id")
            public String id;
            @SerializedName("ms")
            public String ms;
            @SerializedName("ts_id")
            public String tsId;
            @SerializedName("em_seize")
            public String emSeize;
            @SerializedName("ru_time")
            public String ruTime;
            @SerializedName("deal_userid")
            public String dealUserid;
            @SerializedName("add_time")
            public String addTime;
            @SerializedName("rent_userid")
            public String rentUserid;
            @SerializedName("hao_id")
            public String haoId;
            @SerializedName("status")
            public String status;
            @SerializedName("type")
            public String type;
        }

        public static class PlatDealInfoBean implements Serializable {

            @SerializedName("did")
            public String did;
            @SerializedName("jkx_saler_sm")
            public String jkxSalerSm;
            @SerializedName("jkx_sm")
            public String jkxSm;
            @SerializedName("id")
            public String id;
        }
    }

    /**
     * Read from the kf_pingjia key; its detail object is nested under the JSON key data.
     */
    public static class PingJiaKFBean implements Serializable {

        @SerializedName("status")
        public int status;
        @SerializedName("kf_name")
        public String kfName;
        @SerializedName("data")
        public PingJiaKFDetailBean pingJiaKFDetailBean;
    }

    /**
     * Detail object from the data key; it repeats status and kf_name alongside the copies held by
     * the outer PingJiaKFBean.
     */
    public static class PingJiaKFDetailBean implements Serializable {

        @SerializedName("tsid")
        public String tsid;
        @SerializedName("d_type")
        public String d_type;
        @SerializedName("kf_reply_name")
        public String kf_reply_name;
        @SerializedName("did")
        public String did;
        @SerializedName("d_name")
        public String d_name;
        @SerializedName("addtime")
        public String addtime;
        @SerializedName("type")
        public int type;
        @SerializedName("husername")
        public String husername;
        @SerializedName("reason")
        public String reason;
        @SerializedName("id")
        public String id;
        @SerializedName("kf_reply")
        public String kf_reply;
        @SerializedName("kf_reply_time")
        public String kf_reply_time;
        @SerializedName("status")
        public int status;
        @SerializedName("kf_name")
        public String kf_name;
        @SerializedName("zusername")
        public String zusername;
        @SerializedName("kfid")
        public String kfid;
    }
}

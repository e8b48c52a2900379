/*
 * Holds the detail view of one complaint mapped from JSON by Gson, with public fields read
 * directly instead of through accessors. Besides the complaint's own fields, it nests
 * OrderInfoBean for the rented order and SellerDealInfo for the seller's handling record. Both
 * nested objects stay null when their key is absent. Four methods turn int codes into display
 * labels, each returning an empty string for a code it does not list. The outer class and
 * SellerDealInfo extend BaseBean; OrderInfoBean does not.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class ComplainDetailBean extends BaseBean {

    @SerializedName("id")
    public String id;
    @SerializedName("did")
    public String did;
    @SerializedName("admin")
    public String admin;
    @SerializedName("ruserid")
    public String ruserid;
    @SerializedName("huserid")
    public String huserid;
    @SerializedName("buserid")
    public String buserid;
    @SerializedName("userid")
    public String userid;
    /**
     * Public int. getZt returns a label, not this number, so compare codes by reading this field.
     */
    @SerializedName("zt")
    public int zt;
    @SerializedName("lx")
    public String lx;
    @SerializedName("lb")
    public String lb;
    @SerializedName("lb_sub")
    public String lbSub;
    @SerializedName("iseffective")
    public String iseffective;
    @SerializedName("ctstart")
    public String ctstart;
    @SerializedName("ct")
    public String ct;
    @SerializedName("ts_deal_type")
    public int tsDealType;
    @SerializedName("plat_involve")
    public int platInvolve;
    @SerializedName("plat_involve_time")
    public String platInvolveTime;
    @SerializedName("plat_involve_remark")
    public String platInvolveRemark;
    @SerializedName("seller_deal_status")
    public int sellerDealStatus;
    @SerializedName("seller_deal_st")
    public String sellerDealSt;
    @SerializedName("buyer_deal_status")
    public int buyerDealStatus;
    @SerializedName("is_lock")
    public String isLock;
    @SerializedName("ly")
    public String ly;
    @SerializedName("t") //获取时间
    public String t;
    /**
     * Mapped from the distinct key _ruserid, independently of ruserid, so the two can hold
     * different values.
     */
    @SerializedName("_ruserid")
    public String _ruserid;
    @SerializedName("re")
    public String re;
    @SerializedName("imgurls")
    public String imgurls;

    /**
     * Null when the response has no orderInfo object, so check it before reading nested fields.
     */
    @SerializedName("orderInfo")
    public OrderInfoBean orderInfo;
    @SerializedName("ts_userqq")
    public String tsUserqq;
    @SerializedName("type")
    public String type;

    @SerializedName("seller_deal_info")
    public SellerDealInfo seller_deal_info;
    //当前日期
    @SerializedName("curTime")
    public String curTime;


    /**
     * The seller's handling record for this complaint. totalMoney and moneyReturn are doubles that
     * default to 0.0 when missing, while emSeize and bzmoneySeize are strings that stay null.
     */
    public static class SellerDealInfo extends BaseBean {

        @SerializedName("id")
        public String id;
        @SerializedName("ts_id")
        public String tsId;
        @SerializedName("did")
        public String did;
        @SerializedName("hao_id")
        public String haoId;
        @SerializedName("rent_userid")
        public String rentUserid;
        @SerializedName("deal_userid")
        public String dealUserid;
        @SerializedName("type")
        public String type;
        @SerializedName("status")
        public String status;
        @SerializedName("ru_msg")
        public String ruMsg;
        @SerializedName("ru_time")
        public String ruTime;
        @SerializedName("ru_agree")
        public String ruAgree;
        @SerializedName("total_money")
        public double totalMoney;
        @SerializedName("em_seize")
        public String emSeize;
        @SerializedName("bzmoney_seize")
        public String bzmoneySeize;
        @SerializedName("money_return")
        public double moneyReturn;
        @SerializedName("add_time")
        public String addTime;
        @SerializedName("ms")
        public String ms;
    }

    /**
     * Snapshot of the rented order. rentType and szq are ints, and bzmoney, pm and pmoney are
     * doubles, all defaulting to 0 when their key is missing. Every other field is a string that
     * stays null.
     */
    public static class OrderInfoBean  {

        @SerializedName("p10")
        public String p10;
        @SerializedName("p8")
        public String p8;
        @SerializedName("p24")
        public String p24;
        @SerializedName("p168")
        public String p168;
        @SerializedName("em")
        public String em;
        @SerializedName("stimer")
        public String stimer;
        @SerializedName("etimer")
        public String etimer;
        @SerializedName("sc")
        public String sc;
        @SerializedName("game_zone_name")
        public String gameZoneName;
        @SerializedName("id")
        public String id;
        @SerializedName("game_name")
        public String gameName;
        @SerializedName("bzmoney")
        public double bzmoney;
        @SerializedName("bzmoney_return")
        public String bzmoneyReturn;
        @SerializedName("jkx_userdj")
        public String jkxUserdj;
        @SerializedName("game_server_name")
        public String gameServerName;
        @SerializedName("userid")
        public String userid;
        @SerializedName("huserid")
        public String huserid;
        @SerializedName("hzq")
        public String hzq;
        @SerializedName("rent_type")
        public int rentType;
        @SerializedName("jsm")
        public String jsm;
        @SerializedName("mm")
        public String mm;
        @SerializedName("shs_n")
        public String shsN;
        @SerializedName("pj")
        public String pj;

        @SerializedName("pm")
        public double pm;
        @SerializedName("pmoney")
        public double pmoney;
        @SerializedName("szq")
        public int szq;
        @SerializedName("gameid")
        public String gameid;
        @SerializedName("categoryid")
        public String categoryid;

        @SerializedName("insure_id")
        public String insureId;
        @SerializedName("unlock_code")
        public String unlockCode;
        @SerializedName("imgurl")
        public String imgurl;
        @SerializedName("rent_hours")
        public String rentHours;
        @SerializedName("order_status")
        public String orderStatus;
        @SerializedName("c_rank")
        public String cRank;
        @SerializedName("shfs")
        public String shfs;
        @SerializedName("act_id")
        public String actId;
        @SerializedName("rent_way")
        public String rentWay;
        @SerializedName("pn")
        public String pn;
        @SerializedName("zh")
        public String zh;



        /**
         * Maps rentType to a label: 1 hourly, 10 ten hours, 8 overnight, 24 a day, 168 a week. The
         * codes are not contiguous, so a value such as 2, or the default 0 when the key is
         * missing, matches no case and returns an empty string.
         */
        public String getRent_type() {
            String rent = "";
            switch (rentType) {
                case 1:
                    rent = "时租";
                    break;
                case 10:
                    rent = "十小时";
                    break;
                case 8:
                    rent = "包夜";
                    break;
                case 24:
                    rent = "包天";
                    break;
                case 168:
                    rent = "包周";
                    break;
            }
            return rent;
        }
    }

    /**
     * Same mapping as ComplainBean.getBuyerDealStatus: 0 no response, 1 agreed, 2 disagreed, 3
     * agreed on timeout. Any other code gives an empty string.
     */
    public String getBuyer_deal_status() {
        String status = "";
        switch (buyerDealStatus) {
            case 0:
                status = "未回应";
                break;
            case 1:
                status = "同意";
                break;
            case 2:
                status = "不同意";
                break;
            case 3:
                status = "超时自动同意";
                break;
        }
        return status;
    }

    /**
     * Same mapping as ComplainBean.getSellerDealStatus: 0 not handled, 1 in progress, 2 handled, 3
     * completed. Any other code gives an empty string.
     */
    public String getSeller_deal_status() {
        String status = "";
        switch (sellerDealStatus) {
            case 0:
                status = "未处理";
                break;
            case 1:
                status = "处理中";
                break;
            case 2:
                status = "已处理";
                break;
            case 3:
                status = "已完成";
                break;
        }
        return status;
    }


    /**
     * Returns a String label even though the field is an int. It covers codes 0–4 only. Code 5,
     * which ComplainBean.getZtMap labels as a renter cancellation, matches no case here and yields
     * an empty string.
     */
    public String getZt() {
        String zt = "";
        // this.zt is required because the local String zt shadows the int field.
        switch (this.zt) {
            case 0:
                zt = "等待处理";
                break;
            case 1:
                zt = "自动处理";
                break;
            case 2:
                zt = "客服处理完成";
                break;
            case 3:
                zt = "商户处理完成";
                break;
            case 4:
                zt = "号主处理完成";
                break;
        }
        return zt;
    }
}

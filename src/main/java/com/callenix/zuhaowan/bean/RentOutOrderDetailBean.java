/*
 * Holds the detail of one order as Gson parses it, with public fields set straight from the
 * annotated JSON keys and read directly by callers. Unlike RentOutOrderBean, many values are
 * typed. pj, rent_way, szq, rent_type and the status fields are ints, and pm, bzmoney and
 * card_money are doubles, so those keys need numbers or numeric strings. Nested lists and the
 * appraisal objects reuse types from OrderDetailBean and stay null when their keys are absent. The
 * one method turns the rentType code into a display label.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RentOutOrderDetailBean extends BaseBean {

    @SerializedName("id")
    public String id;
    @SerializedName("huserid")
    public String huserid;
    @SerializedName("userid")
    public String userid;
    @SerializedName("pj")
    public int pj;
    @SerializedName("etimer")
    public String etimer;
    @SerializedName("rent_way")
    public int rentWay;
    @SerializedName("p10")
    public String p10;
    @SerializedName("p168")
    public String p168;
    @SerializedName("p24")
    public String p24;
    @SerializedName("p8")
    public String p8;
    @SerializedName("szq")
    public int szq;
    @SerializedName("rent_type")
    public int rentType;
    @SerializedName("stimer")
    public String stimer;
    @SerializedName("order_status")
    public int orderStatus;
    @SerializedName("im_link_err")
    public int im_link_err;
    @SerializedName("is_hmd")
    public int isHmd;
    @SerializedName("hmdid")
    public int hmdid;
    @SerializedName("zh")
    public String zh;
    @SerializedName("mm")
    public String mm;
    @SerializedName("shfs")
    public String shfs;
    @SerializedName("pm")
    public double pm;
    @SerializedName("pmoney")
    public String pmoney;
    @SerializedName("c_rank")
    public String cRank;
    @SerializedName("insure_id")
    public String insureId;
    @SerializedName("gameid")
    public String gameid;
    @SerializedName("jkx_userdj")
    public String jkxUserdj;
    @SerializedName("categoryid")
    public String categoryid;
    @SerializedName("game_server_name")
    public String gameServerName;
    @SerializedName("game_zone_name")
    public String gameZoneName;
    @SerializedName("game_name")
    public String gameName;
    @SerializedName("bzmoney")
    public double bzmoney;
    @SerializedName("act_id")
    public String actId;
    @SerializedName("bzmoney_return")
    public String bzmoneyReturn;
    @SerializedName("pn")
    public String pn;
    @SerializedName("imgurl")
    public String imgurl;
    @SerializedName("is_self")
    public int isSelf;
    @SerializedName("shs_n")
    public String shsN;
    @SerializedName("ss")
    public int ss;
    @SerializedName("jsm")
    public String jsm;
    @SerializedName("im_link")
    public String im_link;
    @SerializedName("hzq")
    public String hzq;
    @SerializedName("card_money")
    public double cardMoney;
    @SerializedName("tslb")
    public int tslb;
    @SerializedName("ts_userqq")
    public String tsUserqq;
    @SerializedName("ts")
    public int ts;
    /**
     * Not annotated, so under default naming it binds to the key rent_give_list; it is null, not
     * an empty list, when the key is absent.
     */
    public List<HaoRentGiveListBean> rent_give_list;
    @SerializedName("tsTypeList")
    public List<OrderDetailBean.TsTypeListBean> tsTypeList;
    @SerializedName("tsList")
    public List<OrderDetailBean.TsListBean> tsList;
    @SerializedName("sc")
    public String sc;
    @SerializedName("em")
    public String em;
    @SerializedName("unlock_code")
    public String unlockCode;
    @SerializedName("kf_pingjia")
    public OrderDetailBean.PingJiaKFBean pingJiaKFBean;

    @SerializedName("statusMap")
    public String statusMap;

    @SerializedName("buyerAppraise")
    public OrderDetailBean.BuyerAppraiseBean buyerAppraise;

    /**
     * Held separately from rentType; getRent_type reads only rentType and ignores this value.
     */
    @SerializedName("rent_hours")
    public int rentHours;
    @SerializedName("salerAppraise")
    public OrderDetailBean.SalerAppraiseBean salerAppraise;
    /**
     * Kept as raw text; nothing here compares it with stimer or etimer.
     */
    @SerializedName("curTime")
    public String curTime;



    /**
     * Maps the rentType codes 1, 8, 10, 24 and 168 to their Chinese labels, so 24 gives 包天. Any
     * other code, including the 0 left when rent_type is missing, falls through the switch and
     * returns an empty string, never null. Gson reads fields only, so this method adds no JSON
     * key.
     */
    public String getRent_type() {
        String rent_type = "";
        switch (rentType) {
            case 1:
                rent_type = "时租";
                break;
            case 8:
                rent_type = "包夜";
                break;
            case 10:
                rent_type = "十小时";
                break;
            case 24:
                rent_type = "包天";
                break;
            case 168:
                rent_type = "包周";
                break;
        }
        return rent_type;
    }

}

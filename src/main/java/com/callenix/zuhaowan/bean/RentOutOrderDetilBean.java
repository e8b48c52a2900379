/*
 * Holds the full detail of one rent-out order for display: game and server names, order and rent
 * status codes, money values, start and end times, unlock code, blacklist and appraisal flags,
 * both parties' AppraiseBean records, and two typed lists. One long constructor fills every field,
 * and plain getters and setters expose them, except rent_type, whose getter returns a label string
 * instead of the stored int. The nested TsTypeListBean type describes the entries of tsTypeList.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

import java.util.List;

/**
 * 出租订单详情
 */

public class RentOutOrderDetilBean extends BaseBean {


    private int id;
    private String act_id;//订单编号
    /**
     * statusMap is kept as text while order_status below is an int code; nothing here ties the two
     * together, so a status change must update both.
     */
    private String statusMap;//出租状态
    private String game_name;//游戏名称
    private String game_zone_name;//游戏分区
    private String game_server_name;
    private int szq;//所在区
    private String pn;
    private String jsm;
    /**
     * Money values in this bean are doubles, unlike the string amounts in ReletOrderBean, so they
     * can be used in arithmetic directly but carry binary floating-point rounding.
     */
    private double pmoney;//总收入
    private double bzmoney;
    private String stimer;
    private String etimer;
    private String userid;
    private int tslb;
    private int ss;
    private int ts;
    private List<TsListBean> tsList;
    private List<TsTypeListBean> tsTypeList;
    private String imgurl;
    private int rent_way;//租号方式
    private int order_status;//出租状态
    private String unlock_code;//解锁密码
    private String zh;//租号
    private double pm;//租期押金
    /**
     * rent_hours is a plain count kept apart from rent_type; the rent_type getter turns its code
     * into a label and does not look at rent_hours.
     */
    private int rent_hours;//出租时长
    private int rent_type;//单位 时租 8H 10H 24H 168H
    private int is_hmd;//是否黑名单
    private int hmdid;//解除拉黑名单方式
    private String curTime;//当前时间
    private String ts_userqq;//申诉qq
    private int pj;//是否评价订单
    private AppraiseBean salerbean;
    private AppraiseBean buyerbean;

    /**
     * Parameter order differs from field order (imgurl is second, curTime comes before
     * order_status, the two lists come last), and runs of same-typed parameters such as
     * order_status, szq, rent_hours, rent_type or tslb, ss, ts still compile if swapped, so every
     * call must follow this signature exactly.
     */
    public RentOutOrderDetilBean(int id, String imgurl, String act_id, String statusMap, String game_name,
                                 String game_zone_name, String game_server_name, String curTime,
                                 int order_status,int szq, int rent_hours, int rent_type, String pn, String jsm,
                                 double pmoney, double bzmoney, String stimer, String etimer, String userid, int rent_way,
                                 int tslb, int ss, int ts, String unlock_code, String zh, String ts_userqq, double pm,
                                 int is_hmd, int hmdid, int pj, AppraiseBean salerbean, AppraiseBean buyerbean,
                                 List<TsListBean> tsList, List<TsTypeListBean> tsTypeList) {
        this.id = id;
        this.imgurl = imgurl;
        this.act_id = act_id;

        this.statusMap = statusMap;
        this.game_name = game_name;
        this.game_zone_name = game_zone_name;
        this.game_server_name = game_server_name;
        this.curTime = curTime;
        this.order_status = order_status;
        this.szq = szq;

        this.rent_hours = rent_hours;
        this.rent_type = rent_type;
        this.pn = pn;
        this.jsm = jsm;
        this.pmoney = pmoney;
        this.bzmoney = bzmoney;
        this.stimer = stimer;
        this.etimer = etimer;
        this.userid = userid;
        this.rent_way = rent_way;
        this.tslb = tslb;
        this.ss = ss;
        this.ts = ts;
        this.unlock_code = unlock_code;
        this.zh = zh;
        this.ts_userqq = ts_userqq;
        this.pm = pm;
        this.is_hmd = is_hmd;
        this.hmdid = hmdid;
        this.pj = pj;
        // Both AppraiseBean references are stored as given; either may be null, as the constructor
        // does not check them.
        this.salerbean = salerbean;
        this.buyerbean = buyerbean;
        // Both lists are kept by reference, so later edits the caller makes to them, or edits
        // through the list getters, change this bean too.
        this.tsList = tsList;
        this.tsTypeList = tsTypeList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAct_id() {
        return act_id;
    }

    public void setAct_id(String act_id) {
        this.act_id = act_id;
    }

    public String getStatusMap() {
        return statusMap;
    }

    public void setStatusMap(String statusMap) {
        this.statusMap = statusMap;
    }

    public String getGame_name() {
        return game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getGame_zone_name() {
        return game_zone_name;
    }

    public void setGame_zone_name(String game_zone_name) {
        this.game_zone_name = game_zone_name;
    }

    public String getGame_server_name() {
        return game_server_name;
    }

    public void setGame_server_name(String game_server_name) {
        this.game_server_name = game_server_name;
    }

    public int getSzq() {
        return szq;
    }

    public void setSzq(int szq) {
        this.szq = szq;
    }

    public String getPn() {
        return pn;
    }

    public void setPn(String pn) {
        this.pn = pn;
    }

    public String getJsm() {
        return jsm;
    }

    public void setJsm(String jsm) {
        this.jsm = jsm;
    }

    public double getPmoney() {
        return pmoney;
    }

    public void setPmoney(double pmoney) {
        this.pmoney = pmoney;
    }

    public double getBzmoney() {
        return bzmoney;
    }

    public void setBzmoney(double bzmoney) {
        this.bzmoney = bzmoney;
    }

    public String getStimer() {
        return stimer;
    }

    public void setStimer(String stimer) {
        this.stimer = stimer;
    }

    public String getEtimer() {
        return etimer;
    }

    public void setEtimer(String etimer) {
        this.etimer = etimer;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getTslb() {
        return tslb;
    }

    public void setTslb(int tslb) {
        this.tslb = tslb;
    }

    public int getSs() {
        return ss;
    }

    public void setSs(int ss) {
        this.ss = ss;
    }

    public int getTs() {
        return ts;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }

    public List<TsListBean> getTsList() {
        return tsList;
    }

    public void setTsList(List<TsListBean> tsList) {
        this.tsList = tsList;
    }

    public List<TsTypeListBean> getTsTypeList() {
        return tsTypeList;
    }

    public void setTsTypeList(List<TsTypeListBean> tsTypeList) {
        this.tsTypeList = tsTypeList;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getRent_way() {
        return rent_way;
    }

    public void setRent_way(int rent_way) {
        this.rent_way = rent_way;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getUnlock_code() {
        return unlock_code;
    }

    public void setUnlock_code(String unlock_code) {
        this.unlock_code = unlock_code;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public double getPm() {
        return pm;
    }

    public void setPm(double pm) {
        this.pm = pm;
    }

    public int getRent_hours() {
        return rent_hours;
    }

    public void setRent_hours(int rent_hours) {
        this.rent_hours = rent_hours;
    }

    /**
     * Converts the stored code to a label: 1 gives 时租, 8 包夜, 10 十小时, 24 包天, 168 包周; for example
     * rent_type 24 returns 包天. Any other code, including 0, leaves str empty. Because this getter
     * returns a String while setRent_type takes an int, the raw code cannot be read back through
     * the bean's accessors.
     */
    public String getRent_type() {

        String str = "";
        switch (rent_type) {
            case 1:
                str = "时租";
                break;
            case 8:
                str = "包夜";
                break;
            case 10:
                str = "十小时";
                break;
            case 24:
                str = "包天";
                break;
            case 168:
                str = "包周";
                break;
        }
        return str;
    }

    public void setRent_type(int rent_type) {
        this.rent_type = rent_type;
    }

    public int getIs_hmd() {
        return is_hmd;
    }

    public void setIs_hmd(int is_hmd) {
        this.is_hmd = is_hmd;
    }

    public int getHmdid() {
        return hmdid;
    }

    public void setHmdid(int hmdid) {
        this.hmdid = hmdid;
    }

    public String getTs_userqq() {
        return ts_userqq;
    }

    public void setTs_userqq(String ts_userqq) {
        this.ts_userqq = ts_userqq;
    }

    public int getPj() {
        return pj;
    }

    public void setPj(int pj) {
        this.pj = pj;
    }

    public AppraiseBean getSalerbean() {
        return salerbean;
    }

    public void setSalerbean(AppraiseBean salerbean) {
        this.salerbean = salerbean;
    }

    public AppraiseBean getBuyerbean() {
        return buyerbean;
    }

    public void setBuyerbean(AppraiseBean buyerbean) {
        this.buyerbean = buyerbean;
    }

    public String getCurTime() {
        return curTime;
    }

    public void setCurTime(String curTime) {
        this.curTime = curTime;
    }

    /**
     * Static nested class for the entries of tsTypeList; its fields are public as well as having
     * getters and setters, so both routes read and write the same values.
     */
    public static class TsTypeListBean {

        public int id;
        public String item_name;
        public String item_value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public String getItem_value() {
            return item_value;
        }

        public void setItem_value(String item_value) {
            this.item_value = item_value;
        }


        public TsTypeListBean(int id, String item_name, String item_value) {
            this.id = id;
            this.item_name = item_name;
            this.item_value = item_value;
        }
    }
}

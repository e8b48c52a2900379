/*
 * Holds one rentable listing as Gson reads it from server JSON, and is also the element type of
 * the hao_list array in ShopDetailBean. Every private field has a plain getter and setter. A few
 * flags and the nested dnfInfoPl are public and are read or written directly. No method validates
 * or converts anything, so a key absent from the JSON leaves null for strings, 0 for numbers and
 * false for the boolean. Callers that need a number from one of the string money fields must parse
 * it themselves.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class RentListBean extends BaseBean {

    private String sc;

    /**
     * Public even though it has getAccount and setAccount, so code can change it either way; both
     * paths touch the same field.
     */
    public double account;
    private String szq;
    private String hzq;
    /**
     * zt is an int here, while RentOutOrderBean keeps its zt as a String, so this key must hold a
     * number or a numeric string.
     */
    private int zt;
    private String rent_allow;//是否允许发起租赁
    private String sale_allow;//是否允许出售
    /**
     * This per-listing value and platformBespeakAllow are stored separately and nothing here
     * combines them, so a caller deciding whether booking is offered has to check both.
     */
    private int bespeak_allow;//是否支持预约  当前号是否支持预约
    private int platformBespeakAllow;//平台是否支持预约
    private String yx;
    private String pn;
    /**
     * pmoney is parsed as a double, while the other money-like values (discount_price, bzmoney and
     * discount_value) stay as raw strings.
     */
    private double pmoney;
    private String id;
    private String discount_price;
    private String rent_give_remark;
    /**
     * Filled from either imgurl or game_imgurl. If both keys appear, Gson keeps the one it
     * processes last, and when written back out the key is always imgurl.
     */
    @SerializedName(value = "imgurl", alternate = {"game_imgurl"})
    private String imgurl;
    private String em;
    private String jkx_userdj;
    private String bzmoney;
    private String discount_value;
    private String insure_id;
    private String oms1;
    private String oms2;
    private String c_rank;
    private String c_recent_rank;
    private String offline;
    private int million_tag;
    private String hao_top;
    private String game_server_name;//游戏大区
    private String game_zone_name;//小区
    private String game_name;//游戏名称
    /**
     * Bound to the JSON key is_support, so renaming the Java field does not change the wire
     * format.
     */
    @SerializedName(value = "is_support")
    public int freePlay; // 是否支持账号试玩
    @SerializedName("diamond_shelf_id")
    public String diamondShelfId;
    /**
     * A Java boolean, so the JSON value must be true or false, or a string that Gson parses as a
     * boolean.
     */
    @SerializedName("is_have_shop_hb")
    public boolean is_have_shop_hb;
    /**
     * This field and quick_login_status are public ints with no accessors; Gson fills them under
     * their own names and an absent key leaves 0.
     */
    public int maintenance_status;
    public int quick_login_status;

    private String shop_hb_desc;
    public double getAccount() {
        return account;
    }
    /**
     * Declared among the accessors, but it is a plain public field with no getter or setter; it
     * reads 0 when the key is missing.
     */
    public int has_rent_give;
    public int getBespeak_allow() {
        return bespeak_allow;
    }
    public String getDiscount_price() {
        return discount_price;
    }
    public String getEm() {
        return em;
    }
    public int getZt() {
        return zt;
    }
    public String getPn() {
        return pn;
    }
    public double getPmoney() {
        return pmoney;
    }
    public void setPn(String pn) {
        this.pn = pn;
    }
    public void setZt(int zt) {
        this.zt = zt;
    }
    public void setId(String id) {
        this.id = id;
    }
    public  void setRent_allow(String rent_allow){
        this.rent_allow = rent_allow;
    }
    public  void setSale_allow(String sale_allow){
        this.sale_allow = sale_allow;
    }
    public void setBespeak_allow(int bespeak_allow) {
        this.bespeak_allow = bespeak_allow;
    }
    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }
    public void setEm(String em) {
        this.em = em;
    }
    public void setSc(String sc) {
        this.sc = sc;
    }
    public void setSzq(String szq) {
        this.szq = szq;
    }
    public void setHzq(String hzq) {
        this.hzq = hzq;
    }
    public void setYx(String yx) {
        this.yx = yx;
    }
    public void setPmoney(double pmoney) {
        this.pmoney = pmoney;
    }
    public void setAccount(double account) {
        this.account = account;
    }

    public String getYx() {
        return yx;
    }

    public void setC_recent_rank(String c_recent_rank) {
        this.c_recent_rank = c_recent_rank;
    }
    public void setMillion_tag(int million_tag) {
        this.million_tag = million_tag;
    }
    public String getOffline() {
        return offline;
    }
    public void setOffline(String offline) {
        this.offline = offline;
    }
    public void setC_rank(String c_rank) {
        this.c_rank = c_rank;
    }
    public void setOms2(String oms2) {
        this.oms2 = oms2;
    }
    public void setOms1(String oms1) {
        this.oms1 = oms1;
    }
    public void setInsure_id(String insure_id) {
        this.insure_id = insure_id;
    }
    public void setDiscount_value(String discount_value) {
        this.discount_value = discount_value;
    }
    public void setBzmoney(String bzmoney) {
        this.bzmoney = bzmoney;
    }
    public void setJkx_userdj(String jkx_userdj) {
        this.jkx_userdj = jkx_userdj;
    }
    public void setHao_top(String hao_top) {
        this.hao_top = hao_top;
    }
    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }
    public void setGame_server_name(String game_server_name) {
        this.game_server_name = game_server_name;
    }
    public void setGame_zone_name(String game_zone_name) {
        this.game_zone_name = game_zone_name;
    }
    public void setPlatformBespeakAllow(int platformBespeakAllow) {
        this.platformBespeakAllow = platformBespeakAllow;
    }
    public void setRent_give_remark(String rent_give_remark) {
        this.rent_give_remark = rent_give_remark;
    }
    public void setShop_hb_desc(String shop_hb_desc) {
        this.shop_hb_desc = shop_hb_desc;
    }
    public String getSzq() {
        return szq;
    }
    public String getHzq() {
        return hzq;
    }
    public String getSc() {
        return sc;
    }
    public String getRent_allow() {
        return rent_allow;
    }
    public String getSale_allow() {
        return sale_allow;
    }
    public String getC_recent_rank() {
        return c_recent_rank;
    }

    public String getImgurl() {
        return imgurl;
    }
    public String getC_rank() {
        return c_rank;
    }
    public String getOms2() {
        return oms2;
    }

    public String getId() {
        return id;
    }

    public String getOms1() {
        return oms1;
    }
    public String getInsure_id() {
        return insure_id;
    }
    public String getDiscount_value() {
        return discount_value;
    }
    public String getBzmoney() {
        return bzmoney;
    }
    public int getMillion_tag() {
        return million_tag;
    }
    public String getJkx_userdj() {
        return jkx_userdj;
    }
    public String getHao_top() {
        return hao_top;
    }

    public String getGame_server_name() {
        return game_server_name;
    }

    public String getGame_zone_name() {
        return game_zone_name;
    }

    public String getGame_name() {
        return game_name;
    }

    /**
     * Stays null unless the JSON carries a matching object, so callers must check for null before
     * reading pl_left_persent.
     */
    public DnfInfoPlBean dnfInfoPl = null;

    public int getPlatformBespeakAllow() {
        return platformBespeakAllow;
    }

    public String getRent_give_remark() {
        return rent_give_remark;
    }

    public String getShop_hb_desc() {
        return shop_hb_desc;
    }

    /**
     * Static nested type, so Gson can create it without an enclosing RentListBean; its one string
     * field binds under its own spelling.
     */
    public static class DnfInfoPlBean extends BaseBean {
        public String pl_left_persent;
    }

}

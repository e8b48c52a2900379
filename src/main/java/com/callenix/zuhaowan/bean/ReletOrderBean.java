/*
 * Carries the data for renewing one rental order: game, zone and server names, price values, an
 * image URL and the list of rent periods already added. Price data is mixed in type, with pmoney
 * as a double while p8, p10, p24 and bzmoney are strings, so callers must parse those strings
 * before comparing or adding them. Everything is set at once by one constructor and then exposed
 * through plain getters and setters.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

import java.util.List;

public class ReletOrderBean extends BaseBean {

    private int can8H;
    private String shfsMap;
    private double pmoney;
    private String p8;
    private String p10;
    private String p24;
    private String bzmoney;
    private String game_name;
    private String game_zone_name;
    private String game_server_name;
    private String pn;
    private String jsm;
    private int szq;
    private String oms1;
    private String oms2;
    private String imgurl;
    private int rentNightHours;
    /**
     * Each OrderInRentBean holds a start and an end time string; the list is whatever the
     * constructor or setOrderInRent received and may be null, since nothing here checks it.
     */
    private List<OrderInRentBean> orderInRent;//已续租时间

    /**
     * Takes all eighteen values by position; several neighbouring parameters share a type (p8,
     * p10, p24 and bzmoney, then the game, zone and server names are all strings), so swapping two
     * of them still compiles and only shows up as wrong data.
     */
    public ReletOrderBean(int can8H, String shfsMap, double pmoney, String p8, String p10,
                          String p24, String bzmoney, String game_name, String game_zone_name,
                          String game_server_name, String pn, String jsm, int szq, String oms1,
                          String oms2, String imgurl, int rentNightHours, List<OrderInRentBean> orderInRent) {
        this.can8H = can8H;
        this.shfsMap = shfsMap;
        this.pmoney = pmoney;
        this.p8 = p8;
        this.p10 = p10;
        this.p24 = p24;
        this.bzmoney = bzmoney;
        this.game_name = game_name;
        this.game_zone_name = game_zone_name;
        this.game_server_name = game_server_name;
        this.pn = pn;
        this.jsm = jsm;
        this.szq = szq;
        this.oms1 = oms1;
        this.oms2 = oms2;
        this.imgurl = imgurl;
        this.rentNightHours = rentNightHours;
        // The list reference is stored, not copied, so later changes the caller makes to that list
        // show up in this bean, and the same holds for the list returned by getOrderInRent.
        this.orderInRent = orderInRent;
    }

    public int getCan8H() {
        return can8H;
    }

    public void setCan8H(int can8H) {
        this.can8H = can8H;
    }

    public String getShfsMap() {
        return shfsMap;
    }

    public void setShfsMap(String shfsMap) {
        this.shfsMap = shfsMap;
    }

    public List<OrderInRentBean> getOrderInRent() {
        return orderInRent;
    }

    public void setOrderInRent(List<OrderInRentBean> orderInRent) {
        this.orderInRent = orderInRent;
    }

    public double getPmoney() {
        return pmoney;
    }

    public void setPmoney(double pmoney) {
        this.pmoney = pmoney;
    }

    public String getBzmoney() {
        return bzmoney;
    }

    public void setBzmoney(String bzmoney) {
        this.bzmoney = bzmoney;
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

    public int getSzq() {
        return szq;
    }

    public void setSzq(int szq) {
        this.szq = szq;
    }

    public String getOms1() {
        return oms1;
    }

    public void setOms1(String oms1) {
        this.oms1 = oms1;
    }

    public String getOms2() {
        return oms2;
    }

    public void setOms2(String oms2) {
        this.oms2 = oms2;
    }

    public String getP8() {
        return p8;
    }

    public void setP8(String p8) {
        this.p8 = p8;
    }

    public String getP10() {
        return p10;
    }

    public void setP10(String p10) {
        this.p10 = p10;
    }

    public String getP24() {
        return p24;
    }

    public void setP24(String p24) {
        this.p24 = p24;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public int getRentNightHours() {
        return rentNightHours;
    }

    public void setRentNightHours(int rentNightHours) {
        this.rentNightHours = rentNightHours;
    }

    /**
     * Static nested class, so a period can be created without a ReletOrderBean; stimer and etimer
     * are kept as raw strings, with no check that the end follows the start.
     */
    public static class OrderInRentBean{

        private String stimer;
        private String etimer;

        public OrderInRentBean(String stimer, String etimer) {
            this.stimer = stimer;
            this.etimer = etimer;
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
    }
}

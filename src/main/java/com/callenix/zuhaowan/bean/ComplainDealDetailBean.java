/*
 * Holds the handling details of one complaint, as carried in DisposeComplainBean.ts_deal_detail:
 * ids, two money amounts, times, messages and three int codes. The one constructor sets all twelve
 * fields at once, and each field also has a plain getter and setter. The int codes are kept as raw
 * numbers, with no mapping to text here.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

public class ComplainDealDetailBean extends BaseBean {
    private String id;
    private String ts_id;
    /**
     * Money values are double, so an amount such as 0.1 is stored as the nearest binary value.
     * Format with a fixed number of decimals before showing it.
     */
    private double money_renturn;
    private double total_money;
    private String hao_id;
    private String add_time;
    private String ms;
    private String ru_msg;
    private String ru_time;
    /**
     * bzmoney_seize, status and ru_agree are raw int codes whose meanings are not defined in this
     * class.
     */
    private int bzmoney_seize;
    private int status;
    private int ru_agree;

    /**
     * Parameter order follows the field order, with the two money values third and fourth.
     * Swapping two of the same-typed String arguments still compiles.
     */
    public ComplainDealDetailBean(String id, String ts_id, double money_renturn, double total_money, String hao_id,
                                  String add_time, String ms, String ru_msg, String ru_time, int bzmoney_seize,
                                  int status, int ru_agree) {
        this.id = id;
        this.ts_id = ts_id;
        this.money_renturn = money_renturn;
        this.total_money = total_money;
        this.hao_id = hao_id;
        this.add_time = add_time;
        this.ms = ms;
        this.ru_msg = ru_msg;
        this.ru_time = ru_time;
        this.bzmoney_seize = bzmoney_seize;
        this.status = status;
        this.ru_agree = ru_agree;
    }

    public String getMs() {
        return ms;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public double getMoney_renturn() {
        return money_renturn;
    }

    public void setMoney_renturn(double money_renturn) {
        this.money_renturn = money_renturn;
    }

    public double getTotal_money() {
        return total_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public String getRu_msg() {
        return ru_msg;
    }

    public void setRu_msg(String ru_msg) {
        this.ru_msg = ru_msg;
    }

    public String getRu_time() {
        return ru_time;
    }

    public void setRu_time(String ru_time) {
        this.ru_time = ru_time;
    }

    public int getBzmoney_seize() {
        return bzmoney_seize;
    }

    public void setBzmoney_seize(int bzmoney_seize) {
        this.bzmoney_seize = bzmoney_seize;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRu_agree() {
        return ru_agree;
    }

    public void setRu_agree(int ru_agree) {
        this.ru_agree = ru_agree;
    }

    public String getHao_id() {
        return hao_id;
    }

    public void setHao_id(String hao_id) {
        this.hao_id = hao_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTs_id() {
        return ts_id;
    }

    public void setTs_id(String ts_id) {
        this.ts_id = ts_id;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}

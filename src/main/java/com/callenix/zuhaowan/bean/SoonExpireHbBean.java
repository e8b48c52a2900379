/*
 * Flat record read from JSON by exact field names. money, usemoney, balance and use_threshold are
 * strings, so comparing them numerically needs parsing, and each is null when its key is absent.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class SoonExpireHbBean extends BaseBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String balance;
    /**
     * hb_type is the only int field and reads 0 when absent, so a missing key looks like an
     * explicit 0.
     */
    private int hb_type;
    private String id;
    private String money;
    private String outtime;
    private String use_threshold;
    private String usemoney;

    public String getBalance() {
        return balance;
    }

    public int getHb_type() {
        return hb_type;
    }

    public String getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Returns outtime as raw text; no date parsing or expiry check happens here.
     */
    public String getOuttime() {
        return outtime;
    }

    public String getUse_threshold() {
        return use_threshold;
    }

    public String getUsemoney() {
        return usemoney;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setHb_type(int hb_type) {
        this.hb_type = hb_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOuttime(String outtime) {
        this.outtime = outtime;
    }

    public void setUse_threshold(String use_threshold) {
        this.use_threshold = use_threshold;
    }

    public void setUsemoney(String usemoney) {
        this.usemoney = usemoney;
    }
}

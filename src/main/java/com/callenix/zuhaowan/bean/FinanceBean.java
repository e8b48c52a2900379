/*
 * Holds one fund-detail record with amounts, balances and timestamps all kept as strings and only
 * the type as an int. Two constructors fill different subsets of the fields, so which fields are
 * null depends on how a record was built. The natural ordering sorts records by their tjtimer
 * string with the newest first, so a List of these can be sorted without a separate Comparator.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

/**
 * 资金明细
 */

public class FinanceBean extends BaseBean implements Comparable<FinanceBean>{
    private String id;//序号
    private String userid;//用户id
    private String money;//金额
    /**
     * type is the only numeric field here; typemap beside it is a separate string that only the
     * first constructor fills, so records from the second constructor have typemap null until
     * setTypemap is called.
     */
    private int type;//类型
    private String typemap;
    private String mc;//名称
    private String tjtimer;//时间
    private String time_date;//日期
    private String time_time;//时间
    private String bz;//备注
    private String charge_id;//充值编号
    private String usermoney;//余额
    private String userdjmoney;//冻结余额
    private String charge_haoma;//充值号码


    /**
     * Builds a record without userid, bz, userdjmoney or charge_haoma; those four stay null, so
     * code reading them must expect null for records made this way.
     */
    public FinanceBean(String id, String money, int type, String typemap, String mc, String tjtimer,
                       String time_date, String time_time, String charge_id, String usermoney) {
        this.id = id;
        this.money = money;
        this.type = type;
        this.typemap = typemap;
        this.mc = mc;
        this.tjtimer = tjtimer;
        this.time_date = time_date;
        this.time_time = time_time;
        this.charge_id = charge_id;
        this.usermoney = usermoney;
    }

    /**
     * Builds the fuller record with user, note, frozen balance and recharge number, but leaves
     * typemap null; money and the balances are still strings and must be parsed before any
     * arithmetic.
     */
    public FinanceBean(String id, String userid, String money, int type, String mc,
                       String tjtimer, String time_date, String time_time, String bz,
                       String charge_id, String usermoney, String userdjmoney, String charge_haoma) {
        this.id = id;
        this.userid = userid;
        this.money = money;
        this.type = type;
        this.mc = mc;
        this.tjtimer = tjtimer;
        this.time_date = time_date;
        this.time_time = time_time;
        this.bz = bz;
        this.charge_id = charge_id;
        this.usermoney = usermoney;
        this.userdjmoney = userdjmoney;
        this.charge_haoma = charge_haoma;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMc() {
        return mc;
    }

    public void setMc(String mc) {
        this.mc = mc;
    }

    public String getTjtimer() {
        return tjtimer;
    }

    public void setTjtimer(String tjtimer) {
        this.tjtimer = tjtimer;
    }

    public String getTime_date() {
        return time_date;
    }

    public void setTime_date(String time_date) {
        this.time_date = time_date;
    }

    public String getTime_time() {
        return time_time;
    }

    public void setTime_time(String time_time) {
        this.time_time = time_time;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getCharge_id() {
        return charge_id;
    }

    public void setCharge_id(String charge_id) {
        this.charge_id = charge_id;
    }

    public String getUsermoney() {
        return usermoney;
    }

    public void setUsermoney(String usermoney) {
        this.usermoney = usermoney;
    }

    public String getUserdjmoney() {
        return userdjmoney;
    }

    public void setUserdjmoney(String userdjmoney) {
        this.userdjmoney = userdjmoney;
    }

    public String getCharge_haoma() {
        return charge_haoma;
    }

    public void setCharge_haoma(String charge_haoma) {
        this.charge_haoma = charge_haoma;
    }

    public String getTypemap() {
        return typemap;
    }

    public void setTypemap(String typemap) {
        this.typemap = typemap;
    }

    // 按时间倒序排列
    @Override
    public int compareTo(FinanceBean another) {
        // Swaps the operands of String.compareTo so larger tjtimer values come first: with "b" on
        // this and "a" on another, "a".compareTo("b") is negative, so this sorts ahead. The order
        // is lexical, so it matches time order only when every tjtimer has the same fixed-width
        // layout, and a null tjtimer on either side throws NullPointerException.
        return another.getTjtimer().compareTo(getTjtimer());
    }
}

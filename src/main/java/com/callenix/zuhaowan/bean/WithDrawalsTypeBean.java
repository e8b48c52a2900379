/*
 * Gson model for a withdrawal settings response, where each @SerializedName annotation binds a
 * JSON key to a private field behind plain accessors. It carries the account balance, the ordinary
 * and quick fees, the quick withdrawal window and switch, and a list of accounts as ListBean
 * entries. The field for ordinary withdrawal hours has no annotation, so it maps by its own name.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithDrawalsTypeBean extends BaseBean {

    /**
     * 普通提现费用
     */
    @SerializedName("withdraw_fee")
    private String withdrawFee;
    /**
     * 账户余额
     */
    @SerializedName("money")
    private float money = 0.00f;
    /**
     * Gson turns each array element into a ListBean, and the field stays null rather than empty
     * when the key is absent.
     */
    @SerializedName("list")
    private List<ListBean> list;
    /**
     * zhw_quick_withdraw_switch : 快速提现开关  1 开  0  关
     */

    @SerializedName("zhw_quick_withdraw_fee")
    private String zhwQuickWithdrawFee;
    /**
     * The window bounds and hours are kept as raw strings, and nothing here parses or compares
     * them.
     */
    @SerializedName("zhw_quick_withdraw_beg_time")
    private String zhwQuickWithdrawBegTime;
    @SerializedName("zhw_quick_withdraw_end_time")
    private String zhwQuickWithdrawEndTime;
    @SerializedName("zhw_quick_withdraw_hours")
    private String zhwQuickWithdrawHours;
    /**
     * As a primitive int, the switch reads 0 when the key is missing.
     */
    @SerializedName("zhw_quick_withdraw_switch")
    private int zhwQuickWithdrawSwitch;
    /**
     * Hours an ordinary withdrawal takes; read as a field by the withdraw screen.
     */
    public int zhw_general_withdraw_hours;

    public String getZhwQuickWithdrawFee() {
        return zhwQuickWithdrawFee;
    }

    public void setZhwQuickWithdrawFee(String zhwQuickWithdrawFee) {
        this.zhwQuickWithdrawFee = zhwQuickWithdrawFee;
    }

    public String getZhwQuickWithdrawBegTime() {
        return zhwQuickWithdrawBegTime;
    }

    public void setZhwQuickWithdrawBegTime(String zhwQuickWithdrawBegTime) {
        this.zhwQuickWithdrawBegTime = zhwQuickWithdrawBegTime;
    }

    public String getZhwQuickWithdrawEndTime() {
        return zhwQuickWithdrawEndTime;
    }

    public void setZhwQuickWithdrawEndTime(String zhwQuickWithdrawEndTime) {
        this.zhwQuickWithdrawEndTime = zhwQuickWithdrawEndTime;
    }

    public String getZhwQuickWithdrawHours() {
        return zhwQuickWithdrawHours;
    }

    public void setZhwQuickWithdrawHours(String zhwQuickWithdrawHours) {
        this.zhwQuickWithdrawHours = zhwQuickWithdrawHours;
    }

    public int getZhwQuickWithdrawSwitch() {
        return zhwQuickWithdrawSwitch;
    }

    public void setZhwQuickWithdrawSwitch(int zhwQuickWithdrawSwitch) {
        this.zhwQuickWithdrawSwitch = zhwQuickWithdrawSwitch;
    }

    public String getWithdrawFee() {
        return withdrawFee;
    }

    public void setWithdrawFee(String withdrawFee) {
        this.withdrawFee = withdrawFee;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    /**
     * Static so that Gson can create list elements without an enclosing instance.
     */
    public static class ListBean {
        //账户类型
        @SerializedName("type")
        private String type;
        @SerializedName("cardNum")
        private String cardNum;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }
    }

}

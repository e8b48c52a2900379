/*
 * Describes recharge options: the flags first_recharge and hd_status, a list of amount items, and
 * activity data read from the JSON keys actCyc and actRule into differently named fields. The item
 * class keeps a client-side select flag beside the server values. The two activity classes are
 * Serializable, so Java serialization can write them.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class ReChargeMoneyBean extends BaseBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    private int first_recharge;
    private int hd_status;
    private List<ReChargeMoneyItemBean> default_money;

    /**
     * Only the annotation string ties this field to the key actCyc, so renaming the field keeps
     * parsing intact but changing the string does not.
     */
    @SerializedName("actCyc")
    public RctCycBean rctCycBean;

    @SerializedName("actRule")
    public List<ActivityBean> activityBeanList;


    public int getFirst_recharge() {
        return first_recharge;
    }

    public void setFirst_recharge(int first_recharge) {
        this.first_recharge = first_recharge;
    }

    public int getHd_status() {
        return hd_status;
    }

    public void setHd_status(int hd_status) {
        this.hd_status = hd_status;
    }

    public List<ReChargeMoneyItemBean> getDefault_money() {
        return default_money;
    }

    public void setDefault_money(List<ReChargeMoneyItemBean> default_money) {
        this.default_money = default_money;
    }

    public static class ReChargeMoneyItemBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int pay_money;
        private double give_money;
        private int hot;
        /**
         * Not annotated, so Gson reads it from a select key if one is present; otherwise it starts
         * false until setSelect is called.
         */
        private boolean select;

        public int getPay_money() {
            return pay_money;
        }

        public void setPay_money(int pay_money) {
            this.pay_money = pay_money;
        }

        public double getGive_money() {
            return give_money;
        }

        public void setGive_money(double give_money) {
            this.give_money = give_money;
        }

        /**
         * This int overload widens its argument into the double field, so setGive_money(5) stores
         * 5.0, the same as setGive_money(5.0).
         */
        public void setGive_money(int give_money) {
            this.give_money = give_money;
        }

        public int getHot() {
            return hot;
        }

        public void setHot(int hot) {
            this.hot = hot;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class RctCycBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public static class ActivityBean implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * These amounts are strings, unlike the int and double amounts in ReChargeMoneyItemBean,
         * so they must be parsed before any arithmetic.
         */
        private String pay_money;
        private String give_money;

        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public String getGive_money() {
            return give_money;
        }

        public void setGive_money(String give_money) {
            this.give_money = give_money;
        }
    }
}

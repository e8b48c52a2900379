/*
 * Carries two decimal amounts kept as text and one int count, each mapped from its JSON key by
 * @SerializedName.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class MessageBuyBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * sms_amt : 1.000000
     * jkx_usermoney : 0.005073
     */

    @SerializedName("sms_amt")
    private String smsAmt;//短信价格
    @SerializedName("jkx_usermoney")
    private String jkxUsermoney;//余额
    /**
     * buyMin does not appear in the sample, so a response without it leaves the count at 0.
     * Amounts such as "0.005073" keep all six decimals as text until a caller parses them.
     */
    @SerializedName("buyMin")
    private int buyMin;//最少购买

    public int getBuyMin() {
        return buyMin;
    }

    public void setBuyMin(int buyMin) {
        this.buyMin = buyMin;
    }

    public String getSmsAmt() {
        return smsAmt;
    }

    public void setSmsAmt(String smsAmt) {
        this.smsAmt = smsAmt;
    }

    public String getJkxUsermoney() {
        return jkxUsermoney;
    }

    public void setJkxUsermoney(String jkxUsermoney) {
        this.jkxUsermoney = jkxUsermoney;
    }
}

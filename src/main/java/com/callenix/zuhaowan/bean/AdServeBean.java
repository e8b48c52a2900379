/*
 * Holds five string values read from JSON through Gson's @SerializedName keys: four
 * listing-service settings and an SMS amount. All of them are exposed through plain getters and
 * setters.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * des:弹层活动后台服务
 */

public class AdServeBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("trumpet")
    private String trumpet;//上架喇叭
    @SerializedName("haoTop")
    private String haoTop;//上架置顶
    @SerializedName("timeLimit")
    private String timeLimit;//限时出租
    @SerializedName("shelf")
    private String shelf;//下架再售
    /**
     * The JSON key sms_amt maps onto the camel-case field smsAmt. Renaming the field keeps the
     * mapping, but changing the annotation value changes which key is read.
     */
    @SerializedName("sms_amt")
    private String smsAmt;

    public String getTrumpet() {
        return trumpet;
    }

    public void setTrumpet(String trumpet) {
        this.trumpet = trumpet;
    }

    public String getHaoTop() {
        return haoTop;
    }

    public void setHaoTop(String haoTop) {
        this.haoTop = haoTop;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getShelf() {
        return shelf;
    }

    public void setShelf(String shelf) {
        this.shelf = shelf;
    }

    public String getSmsAmt() {
        return smsAmt;
    }

    public void setSmsAmt(String smsAmt) {
        this.smsAmt = smsAmt;
    }
}

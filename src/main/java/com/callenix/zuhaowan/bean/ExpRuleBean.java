/*
 * Holds four Gson-mapped rule values read from snake_case keys, three as strings and rest as an
 * int. It has plain accessors and a toString that PatchProxy.proxy can replace.
 */
package com.callenix.zuhaowan.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Unlike the other beans here, it does not extend BaseBean.
 */
public class ExpRuleBean {
    /**
     * max_dw : 最终目标
     * target_dw : 单日提升目标
     * day_max : 单日段位经验上限
     * rest : 多少次
     */

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("max_dw")
    private String maxDw;
    @SerializedName("target_dw")
    private String targetDw;
    /**
     * dayMax and the other targets stay strings as sent, so compare or parse them at the call
     * site.
     */
    @SerializedName("day_max")
    private String dayMax;
    /**
     * A missing rest key leaves it at 0.
     */
    @SerializedName("rest")
    private int    rest;

    public String getDayMax() {
        return dayMax;
    }

    public String getMaxDw() {
        return maxDw;
    }

    public int getRest() {
        return rest;
    }

    public String getTargetDw() {
        return targetDw;
    }

    public void setDayMax(String dayMax) {
        this.dayMax = dayMax;
    }

    public void setMaxDw(String maxDw) {
        this.maxDw = maxDw;
    }

    public void setRest(int rest) {
        this.rest = rest;
    }

    public void setTargetDw(String targetDw) {
        this.targetDw = targetDw;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1355,
                new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prints the Java field names, not the JSON keys, so maxDw appears rather than max_dw.
        return "ExpRuleBean{" +
                "maxDw='" + maxDw + '\'' +
                ", targetDw='" + targetDw + '\'' +
                ", dayMax='" + dayMax + '\'' +
                ", rest=" + rest +
                '}';
    }
}

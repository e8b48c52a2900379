/*
 * Holds the parsed data for the free-play home page. Gson maps each JSON key named in a
 * SerializedName onto its field. The ruleInfo and expInfo objects fill the two nested beans.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * 免费玩首页数据
 */

public class MineFreeBean extends BaseBean {
    @SerializedName("ruleInfo")
    public RuleInfoBean ruleInfo;
    @SerializedName("expInfo")
    public ExpInfoBean expInfo;
    @SerializedName("ruleDescribe")
    public String ruleDescribe;

    public static class RuleInfoBean extends BaseBean {
        /**
         * The rule values are strings, so any arithmetic on them needs a parse first.
         */
        @SerializedName("rate")
        public String rate;
        @SerializedName("mostchangenum")
        public String mostchangenum;
        @SerializedName("dayputnum")
        public String dayputnum;
    }

    public static class ExpInfoBean extends BaseBean {
        /**
         * These are ints, so a key absent from the JSON leaves 0.
         */
        @SerializedName("exp_points")
        public int expPoints;
        @SerializedName("exp_coupon")
        public int expCoupon;
    }

}

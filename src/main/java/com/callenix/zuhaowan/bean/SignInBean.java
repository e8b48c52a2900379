/*
 * Parses sign-in status from JSON into public fields, with nested beans for the day list, the gift
 * list and the per-day records under "is_get_gift". The int fields isSignToday, keepDay and
 * todayScore read 0 when absent.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SignInBean extends BaseBean {

    public String today;
    @SerializedName("is_sign_today")
    public int isSignToday;
    @SerializedName("keep_day")
    public int keepDay;
    @SerializedName("gift_list")
    public List<GiftBean> giftListBeanList;
    /**
     * Named signDayBean but filled from the key "is_get_gift"; it holds day2, day4 and day7
     * records of identical shape.
     */
    @SerializedName("is_get_gift")
    public SignDayBean signDayBean;
    @SerializedName("today_score")
    public int todayScore;
    @SerializedName("list")
    public List<SignDataBean> signDataBeanList;

    /**
     * The nested classes are non-static inner classes, so each instance refers to an enclosing
     * SignInBean.
     */
    public class SignDataBean extends BaseBean {
        public int sign;
    }

    public class Day7Bean extends BaseBean {

        public int status;
        @SerializedName("sign_id")
        public String signId;
    }

    public class Day4Bean extends BaseBean {

        public int status;
        @SerializedName("sign_id")
        public String signId;
    }

    public class Day2Bean extends BaseBean {

        public int status;
        @SerializedName("sign_id")
        public String signId;
    }

    public class GiftBean extends BaseBean{

        public int type;
        public String desc;
        @SerializedName("rule")
        public RuleBean ruleBean;
        public String id;
    }

    public class RuleBean extends BaseBean{

        public int score;
        public double money;
    }

    public class SignDayBean extends BaseBean {

        @SerializedName("day2")
        public Day2Bean day2Bean;
        @SerializedName("day4")
        public Day4Bean day4Bean;
        @SerializedName("day7")
        public Day7Bean day7Bean;
    }
}

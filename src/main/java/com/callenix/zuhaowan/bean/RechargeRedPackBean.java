/*
 * Carries a recharge bonus total as a string, plus a list of red-pack detail entries that each
 * have string amounts and an integer end_time.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

import java.util.List;

/**
 * 充值红包赠送bean
 */
public class RechargeRedPackBean extends BaseBean {

    public String giveMoney;
    public List<HbDetailBean> hbDetail;

    public static class HbDetailBean {

        public String order_money;
        public String money;
        public String hb_count;
        public int end_time;
    }
}

/*
 * Three public fields that Gson fills by name: two int counters and a money value kept as a
 * string.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

public class RebateBean extends BaseBean {

    public int pay_expire_time;
    public int money_get_times;
    public String min_total_money;

}

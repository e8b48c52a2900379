/*
 * Holds int minimum and maximum bounds for rent and give, plus the int is_rent_larger.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

public class GameRentGiveInfoBean extends BaseBean {

    public int rent_min;
    public int rent_max;
    public int give_min;
    public int give_max;
    public int is_rent_larger;
}

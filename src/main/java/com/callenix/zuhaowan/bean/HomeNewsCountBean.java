/*
 * Holds three integer counts for the home page message display.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

/**
 * 首页消息
 */

public class HomeNewsCountBean extends BaseBean {

    public int noteCount;
    public int mesCount;
    public int infoCount;

}

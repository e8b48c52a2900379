/*
 * Plain serializable record whose fields all stay strings, so is_fee and is_over_num need parsing
 * before any arithmetic.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

/**
 * desc : 归还免费订单的bean
 */
public class BackFreeOrderListBean extends BaseBean {

    public String id;//用户记录id
    public String hid;
    public String hname;
    public String is_fee;//1 手续费为0时，显示全部归还
    public String is_over_num;//剩余使用次数
}

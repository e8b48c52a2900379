/*
 * Wraps one ShopDetailBean together with paging values; total is text while page, count and
 * pageSize are ints.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

public class ShopDataBean extends BaseBean {

    public String total;
    public int page;
    public int count;
    public int pageSize;
    public ShopDetailBean data;

}

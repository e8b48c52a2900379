/*
 * Unannotated holder built through its constructor, which stores id, minutes, price and title in
 * that argument order.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

public class TopShelfBeans extends BaseBean{

    public String id;
    public String minutes;
    public String price;
    public String title;

    public TopShelfBeans(String id, String minutes, String price, String title) {
        this.id = id;
        this.minutes = minutes;
        this.price = price;
        this.title = title;
    }
}

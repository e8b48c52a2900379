/*
 * Holds one selectable price entry: a price string, a description, a selection flag and,
 * optionally, an hour count.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

public class PriceItemBean extends BaseBean {
    public String price;
    public int month;//小时数
    public boolean isSelected;
    public String description;//描述

    public PriceItemBean(String price, String description, int month, boolean isSelected) {
        this.price = price;
        this.month = month;
        this.description = description;
        this.isSelected = isSelected;
    }

    /**
     * Leaves month at its default of 0, so any entry that needs an hour count must use the
     * four-argument constructor.
     */
    public PriceItemBean(String price, String description, boolean isSelected) {
        this.price = price;
        this.description = description;
        this.isSelected = isSelected;
    }
}

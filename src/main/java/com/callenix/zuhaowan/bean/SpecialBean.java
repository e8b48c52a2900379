/*
 * Wraps one list row for a multi-type adapter: getItemType reports itemType. The row carries a
 * SelectionBean list and a SpecialRentBean, and both stay null until set.
 */
package com.callenix.zuhaowan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SpecialBean implements MultiItemEntity{

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Defaults to 0, which matches neither TYPE_ONE nor TYPE_TWO, so an unset row reports a type
     * none of these constants covers.
     */
    private int itemType;
    public List<SelectionBean> selectionBeanList;
    public SpecialRentBean specialRentBean;

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<SelectionBean> getSelectionBeanList() {
        return selectionBeanList;
    }

    public SpecialRentBean getSpecialRentBean() {
        return specialRentBean;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSelectionBeanList(List<SelectionBean> selectionBeanList) {
        this.selectionBeanList = selectionBeanList;
    }

    public void setSpecialRentBean(SpecialRentBean specialRentBean) {
        this.specialRentBean = specialRentBean;
    }
}

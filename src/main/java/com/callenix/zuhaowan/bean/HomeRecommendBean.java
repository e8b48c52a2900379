/*
 * List item for a multi-type RecyclerView adapter. getItemType, from MultiItemEntity, tells the
 * adapter which layout to use. The item can carry a list of SpecialRentBean, a single
 * RentListBean, or both.
 */
package com.callenix.zuhaowan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class HomeRecommendBean implements MultiItemEntity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * TYPE_ONE and TYPE_TWO are the values setItemType is meant to receive.
     */
    public static final int TYPE_ONE = 1 ;
    public static final int TYPE_TWO = 2 ;
    /**
     * Starts at 0, which matches neither TYPE_ONE nor TYPE_TWO, so set it before handing the item
     * to the adapter.
     */
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<SpecialRentBean> getSpecialRentBeanList() {
        return specialRentBeanList;
    }

    public void setSpecialRentBeanList(List<SpecialRentBean> specialRentBeanList) {
        this.specialRentBeanList = specialRentBeanList;
    }

    public List<SpecialRentBean> specialRentBeanList;


    public RentListBean getListBean() {
        return listBean;
    }

    public void setListBean(RentListBean listBean) {
        this.listBean = listBean;
    }

    public RentListBean listBean;
}

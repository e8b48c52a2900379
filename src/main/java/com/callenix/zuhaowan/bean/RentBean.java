/*
 * Pairs a RentListBean with a list of SelectionBean under an item type that a
 * BaseRecyclerViewAdapterHelper multi-type adapter reads through getItemType. It has the same
 * shape as RecommendBean, with RentListBean in place of the account listing.
 */
package com.callenix.zuhaowan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RentBean implements MultiItemEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;

    /**
     * Starts at 0, which matches neither TYPE_ONE (1) nor TYPE_TWO (2), until setItemType is
     * called.
     */
    private int itemType;

    public RentListBean rentListBean;

    public List<SelectionBean> selectionBeanList;

    @Override
    public int getItemType() {
        return itemType;
    }

    public RentListBean getRentListBean() {
        return rentListBean;
    }

    public List<SelectionBean> getSelectionBeanList() {
        return selectionBeanList;
    }


    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setRentListBean(RentListBean rentListBean) {
        this.rentListBean = rentListBean;
    }

    public void setSelectionBeanList(List<SelectionBean> selectionBeanList) {
        this.selectionBeanList = selectionBeanList;
    }
}

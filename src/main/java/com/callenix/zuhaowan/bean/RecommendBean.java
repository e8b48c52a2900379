/*
 * Pairs an account listing and a list of SelectionBean with an item type. A
 * BaseRecyclerViewAdapterHelper multi-type adapter reads that type through getItemType, and it is
 * set with setItemType.
 */
package com.callenix.zuhaowan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RecommendBean implements MultiItemEntity {


    public static ChangeQuickRedirect changeQuickRedirect;

    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;

    /**
     * Defaults to 0, which matches neither TYPE_ONE (1) nor TYPE_TWO (2), until setItemType is
     * called.
     */
    private int itemType;

    public AccountRecommBean.ListBean listBean;

    public List<SelectionBean> selectionBeanList;

    @Override
    public int getItemType() {
        return itemType;
    }

    public AccountRecommBean.ListBean getListBean() {
        return listBean;
    }

    public List<SelectionBean> getSelectionBeanList() {
        return selectionBeanList;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setListBean(AccountRecommBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public void setSelectionBeanList(List<SelectionBean> selectionBeanList) {
        this.selectionBeanList = selectionBeanList;
    }
}

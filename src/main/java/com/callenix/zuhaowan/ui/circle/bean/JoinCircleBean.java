/*
 * Response data for the circle list, with three lists that Gson fills from the JSON keys
 * my_join_quan, recommend and lists. The same object also acts as a top-level row in an
 * expandable, multi-type list adapter, reporting level 0 and item type 97.
 */
package com.callenix.zuhaowan.ui.circle.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * @描述 圈子实体对象
 */
public class JoinCircleBean extends AbstractExpandableItem<CircleBean.ListsBean> implements MultiItemEntity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gson fills each field from the key in its annotation. If the JSON has no such key, the field
     * stays null and its getter returns null.
     */
    @SerializedName("my_join_quan")
    private List<CircleChooseBean.ListBean> myJoinQuan;
    @SerializedName("recommend")
    private List<CircleChooseBean.ListBean> recommend;
    /**
     * Holds the same element type as the expandable sub-items given by the superclass type
     * parameter.
     */
    @SerializedName("lists")
    private List<CircleBean.ListsBean> lists;
    public List<CircleBean.ListsBean> getLists() {
        return lists;
    }

    public List<CircleChooseBean.ListBean> getMyJoinQuan() {
        return myJoinQuan;
    }

    public List<CircleChooseBean.ListBean> getRecommend() {
        return recommend;
    }

    public void setLists(List<CircleBean.ListsBean> lists) {
        this.lists = lists;
    }

    public void setMyJoinQuan(List<CircleChooseBean.ListBean> myJoinQuan) {
        this.myJoinQuan = myJoinQuan;
    }

    public void setRecommend(List<CircleChooseBean.ListBean> recommend) {
        this.recommend = recommend;
    }

    /**
     * Level 0 marks this as a top-level row in the expandable list.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * The multi-type adapter picks this row's layout by this value, so it must equal the type
     * under which that layout is registered.
     */
    @Override
    public int getItemType() {
        return 97;
    }
}

/*
 * Row item holding a read_num count that can share a multi-type list with note items. Its fixed
 * type, 98, lies outside the 0 to 4 and 10 to 15 values that ListsEntity.getItemType returns, so
 * the two never share a type number.
 */
package com.callenix.zuhaowan.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;

public class CircleItemNewMessageNumBean extends AbstractExpandableItem<CircleBean.ListsBean> implements MultiItemEntity {
    private int read_num;

    public int getRead_num() {
        return read_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    @Override
    public int getItemType() {
        return 98;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}

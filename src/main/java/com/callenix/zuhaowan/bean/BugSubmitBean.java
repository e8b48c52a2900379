/*
 * Pairs a bug category, given as an int id and a name, with the list of BugTypeBean.TypeListBean
 * entries under it.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

import java.util.List;

public class BugSubmitBean extends BaseBean {
    private int cateId;
    private String bugCate;
    private List<BugTypeBean.TypeListBean> typeList;

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getTypeList.
     */
    public BugSubmitBean(int cateId, String bugCate, List<BugTypeBean.TypeListBean> typeList) {
        this.cateId = cateId;
        this.bugCate = bugCate;
        this.typeList = typeList;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public String getBugCate() {
        return bugCate;
    }

    public void setBugCate(String bugCate) {
        this.bugCate = bugCate;
    }

    public List<BugTypeBean.TypeListBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<BugTypeBean.TypeListBean> typeList) {
        this.typeList = typeList;
    }
}

/*
 * Wraps the JSON key "list" as SpecialRentBean items; getList returns null when the key is absent.
 */
package com.callenix.zuhaowan.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SpecialListBean {

    public static ChangeQuickRedirect changeQuickRedirect;
    private List<SpecialRentBean> list;

    public List<SpecialRentBean> getList() {
        return list;
    }

    public void setList(List<SpecialRentBean> list) {
        this.list = list;
    }
}

/*
 * Describes one game in the game and server picker: its id, title, category, pinyin code, two flag
 * strings, and a list of server filter options. When no patch intervenes, the filter-list getter
 * never returns null: on first read it creates an empty list and stores it in the field, so
 * callers can add to the returned list directly.
 */
package com.callenix.zuhaowan.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * des:选择号时的游戏列表和分服列表
 */

public class AllGameBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String id;
    private String title;
    private String categoryid;
    private String pinyincode;
    private String ts_deal_seller;
    private String multi_account;
    /**
     * Null until the setter or getFilterShfsList assigns it, so code in this class that reads the
     * field directly can still see null.
     */
    private List<ShfsBean> filterShfsList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getPinyincode() {
        return pinyincode;
    }

    public void setPinyincode(String pinyincode) {
        this.pinyincode = pinyincode;
    }

    public String getTs_deal_seller() {
        return ts_deal_seller;
    }

    public void setTs_deal_seller(String ts_deal_seller) {
        this.ts_deal_seller = ts_deal_seller;
    }

    public String getMulti_account() {
        return multi_account;
    }

    public void setMulti_account(String multi_account) {
        this.multi_account = multi_account;
    }

    public List<ShfsBean> getFilterShfsList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1319, new Class[0], List.class);
        if (proxyResult.isSupported) {
            return (List<ShfsBean>) proxyResult.result;
        } else {
            // The new list is stored back in the field, so items added to the returned list stay
            // on this object. Passing null to the setter just leads to a fresh empty list on the
            // next read.
            if (filterShfsList == null) {
                filterShfsList = new ArrayList<>();
            }
            return filterShfsList;
        }
    }

    public void setFilterShfsList(List<ShfsBean> filterShfsList) {
        this.filterShfsList = filterShfsList;
    }

    /**
     * One filter option: a display name and a value string.
     */
    public static class ShfsBean {
        public String name;
        public String val;
    }
}

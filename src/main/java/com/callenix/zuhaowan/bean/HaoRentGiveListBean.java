/*
 * Models rent-and-give options, each a rent and give pair with a checked flag, and offers two
 * static helpers over a list of them. One helper counts the checked entries and the other
 * serializes only the checked entries to JSON through GsonUtils. Each helper first asks Robust's
 * PatchProxy whether a loaded patch replaces it, and returns the patched result if one does.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.library.utils.GsonUtils;
import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class HaoRentGiveListBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String add_time;
    public String add_ip;
    public String game_rg_id;
    public String hao_id;
    public String game_id;
    public String uid;
    public String remark;
    public int rent;
    public int give;
    public String status;
    public boolean isChecked;

    /**
     * Leaves isChecked false and every String field null.
     */
    public HaoRentGiveListBean(int rent, int give) {
        this.rent = rent;
        this.give = give;
    }

    public HaoRentGiveListBean(int rent, int give, boolean isChecked) {
        this.rent = rent;
        this.give = give;
        this.isChecked = isChecked;
    }

    /**
     * Counts checked entries and does not add up rent or give: for entries checked true, false,
     * true the result is 2. An empty list gives 0, and a null list throws NullPointerException in
     * the for-each loop.
     */
    public static int getHaoRentGiveAmount(List<HaoRentGiveListBean> list){
        // When a loaded patch supports this method, its boxed Integer is returned and the loop
        // below never runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 1386, new Class[]{List.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        int count = 0;
        for (HaoRentGiveListBean bean:list){
            if (bean.isChecked){
                count += 1;
            }
        }
        return count;
    }

    public static String getHaoRentGiveGson(List<HaoRentGiveListBean> list){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 1385, new Class[]{List.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Copies references into a new list in their original order, so the caller's list is
        // unchanged; if nothing is checked, an empty list is serialized.
        List<HaoRentGiveListBean> rentGivesList = new ArrayList<>();
        for (HaoRentGiveListBean bean:list){
            if (bean.isChecked){
                rentGivesList.add(bean);
            }
        }
        return GsonUtils.getInstance().toJson(rentGivesList);
    }
}

/*
 * Carries one Gson-mapped int, user_zhs, with a plain getter and setter; a missing key leaves it
 * at 0.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class EvaluateOrderBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int user_zhs;

    public int getUser_zhs() {
        return user_zhs;
    }

    public void setUser_zhs(int user_zhs) {
        this.user_zhs = user_zhs;
    }


}

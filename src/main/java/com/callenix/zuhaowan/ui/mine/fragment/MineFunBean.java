/*
 * Holds one entry's display values: name, data text, icon id, message count and the existing flag,
 * all set at once by the constructor.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import com.callenix.zuhaowan.base.BaseBean;

public class MineFunBean extends BaseBean {
    public String name;
    public String data;
    public int icon_id;
    public int msgcount;
    public boolean sign;//小红点

    /**
     * Copies each argument into its public field unchecked, so null strings stay null.
     */
    public MineFunBean(String name, String data, int icon_id, int msgcount,boolean sign) {
        this.name = name;
        this.data = data;
        this.icon_id = icon_id;
        this.msgcount = msgcount;
        this.sign = sign;
    }
}

/*
 * Bean that adds one int, read_num, to BaseBean; it stays 0 until setRead_num is called.
 */
package com.callenix.zuhaowan.ui.circle.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class MainMsgBean extends BaseBean{
    public static ChangeQuickRedirect changeQuickRedirect;

    private int read_num;

    public int getRead_num() {
        return read_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }
}

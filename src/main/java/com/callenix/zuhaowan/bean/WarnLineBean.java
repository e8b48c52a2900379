/*
 * Holds one numeric threshold as a double: a sample like 101.00 becomes 101.0, and decimal amounts
 * may not be exact in binary.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 说明: 预警设置 - 代付线设置
 */
public class WarnLineBean extends BaseBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * pay_line : 101.00
     */
    private double pay_line;

    public double getPay_line() {
        return pay_line;
    }

    public void setPay_line(double pay_line) {
        this.pay_line = pay_line;
    }
}

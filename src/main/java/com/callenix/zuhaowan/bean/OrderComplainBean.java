/*
 * Holds one complaint against a lease order, keeping the order itself as a LeaseOrderBean and the
 * complaint status as an int code that getZt turns into a label. All fields are public, so the raw
 * code is read through zt directly.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

/**
 * 申诉订单类
 */

public class OrderComplainBean extends BaseBean {

    public String id;
    public String t;//申诉时间
    public String lx;//申诉类型
    public String re;//申诉原因
    public String ly;//处理结果
    /**
     * Short form that sets only the id, order and status; the time, type, reason and result
     * strings stay null.
     */
    public OrderComplainBean(String id, LeaseOrderBean orderbean, int zt) {
        this.id = id;
        this.orderbean = orderbean;
        this.zt = zt;
    }

    public LeaseOrderBean orderbean;//出租订单
    public int zt;//申诉订单状态
    public OrderComplainBean(String id, String t, String lx, String re, String ly, LeaseOrderBean orderbean, int zt) {
        this.id = id;
        this.t = t;
        this.lx = lx;
        this.re = re;
        this.ly = ly;
        this.orderbean = orderbean;
        this.zt = zt;
    }

    /**
     * Maps codes 0 to 4 to status labels, for example zt 2 gives 客服处理完成; any other code falls
     * through the switch and returns an empty string.
     */
    public String getZt() {

        String temp = "";
        switch (zt) {
            case 0:
                temp = "等待处理";
                break;
            case 1:
                temp = "自动处理";
                break;
            case 2:
                temp = "客服处理完成";
                break;
            case 3:
                temp = "商户处理完成";
                break;
            case 4:
                temp = "号主处理完成";
                break;
        }

        return temp;
    }

}

/*
 * Holds four string values, id, pmoney, szq and zt, on top of whatever BaseBean carries, with one
 * getter and one setter per field and no other logic.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;

public class OneStepBean  extends BaseBean {
    /**
     * Static Robust hook, not part of each instance's data.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private String id;
    private String pmoney;
    private String szq;
    private String zt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPmoney() {
        return pmoney;
    }

    public void setPmoney(String pmoney) {
        this.pmoney = pmoney;
    }

    public String getSzq() {
        return szq;
    }

    public void setSzq(String szq) {
        this.szq = szq;
    }

    public String getZt() {
        return zt;
    }

    public void setZt(String zt) {
        this.zt = zt;
    }
}

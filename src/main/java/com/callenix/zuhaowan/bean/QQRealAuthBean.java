/*
 * Carries a nested info object whose public fields Gson fills by matching their names; int fields
 * missing from the JSON stay 0 and missing strings stay null.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

public class QQRealAuthBean extends BaseBean {

    public InfoBean info;

    public static class InfoBean {
        public String userName;
        public int isCert;
        public int isAdult;
        public int isModify;
        public int remainTimes;
        public String msg;
    }
}

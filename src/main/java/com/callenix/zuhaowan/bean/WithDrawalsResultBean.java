/*
 * Result bean holding withdrawal amounts and texts, all as public strings, with no logic beyond
 * what BaseBean supplies.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

public class WithDrawalsResultBean extends BaseBean {
    public String money;
    public String fee;
    public String jkx_usermoney;
    public String jkx_userdjmoney;
    public String withDrawFee;
    public String cn;
}

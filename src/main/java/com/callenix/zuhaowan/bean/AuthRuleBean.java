/*
 * Plain holder for two int flags describing auth review rules.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

public class AuthRuleBean extends BaseBean {
    public int is_auth;//": 1,  是否开启审核
    public int is_must;//": 1   是否从审核获得认证
}

/*
 * Carries a payment address and an original id as public fields, without accessors.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

public class WXMiniPayConfigBean extends BaseBean {

    public String applet_pay_url;
    public String applet_original_id;

}

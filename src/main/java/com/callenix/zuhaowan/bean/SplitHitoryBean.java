/*
 * Plain data holder extending BaseBean whose public fields, all strings except the int type, are
 * read and written directly.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

public class SplitHitoryBean extends BaseBean {
    public String hb_amount;
    public String frp_id;
    public String status;
    public String failReason;
    public int type;
    public String nickName;
    public String hb_receive_time;
    public String normal;
}

/*
 * Public fields are set once by the constructor, whose argument order (name, data, icon_id,
 * msgcount, sign) differs from the field declaration order.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;

public class MineFunBean extends BaseBean{
    public int icon_id;
    public String name;
    public String data;
    public int msgcount;
    public boolean sign;

    public MineFunBean(String name,String data,int icon_id,int msgcount,boolean sign){
        this.name = name;
        this.data = data;
        this.icon_id = icon_id;
        this.msgcount = msgcount;
        this.sign = sign;
    }
}

/*
 * Two public string fields with no methods and no base class.
 */
package com.callenix.zuhaowan.bean;

public class KsQQGroupBean {

    public String qq;
    public String key;

}

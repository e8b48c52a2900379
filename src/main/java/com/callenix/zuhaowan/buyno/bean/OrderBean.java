/*
 * Flat order record of public fields with no constructor, so unset Strings read null and the int
 * field reads 0. cancelremark and shcontent are typed Object and accept a value of any type.
 */
package com.callenix.zuhaowan.buyno.bean;

public class OrderBean {
    public String id;
    public String userid;
    public String hid;
    public String stime;
    public String imgurl;
    public String salemoney;
    public String yx;
    public String pn;
    public String yxqu;
    public String type;
    public String jsm;
    public Object cancelremark;
    public String ms;
    public int zt;
    public String zt_str;
    public String payway;
    public String kfid;
    public String kfqq;
    public String sszt;
    public String fkway;
    public Object shcontent;
    public String game_name;
    public String game_server_name;
}

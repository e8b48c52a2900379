/*
 * Detailed listing record of public fields only, with no methods, so an unfilled field reads null
 * or, for the int fields, 0.
 */
package com.callenix.zuhaowan.buyno.bean;

import java.util.List;

public class SaleDetail {
    public String id;
    public String gid;
    public String userid;
    public String sale_num;
    public String level;
    public String sale_amount;
    public String sale_add_time;
    public String actDetailView;
    public String yx;
    public String pn;
    public String game_imgurl;
    public String duanwei;
    public String equipment;
    public String pf;
    public String dwk;
    public String coin;
    public String game_name;
    public String game_zone_name;
    public String game_server_name;
    public int is_authname;
    public String rent_allow;
    public String sale_status;
    public int is_pic;
    public String jkx_authname;
    public String cusser;
    public String jsm;
    public String nogoods;
    public int is_nogoods;
    /**
     * Named sale_fk_way here but fk_way in SaleBean, though both hold Strings, so code copying
     * between the two classes has to map the name.
     */
    public List<String>     sale_fk_way;
    public String pv;
    public String sale_allow;
    public int    is_signed;
    public String findbp;
    public String youxi;
    public int is_findbp;
    public int    qq_shs;
    public Object kfupimg_date;
    /**
     * An int here, while SaleBean.idcard_status is a String.
     */
    public int idcard_status;
}

/*
 * Flat listing record of public fields with no logic, mixing String and int types, so unset text
 * fields read null while id and the fields ending in _v read 0.
 */
package com.callenix.zuhaowan.buyno.bean;

import java.util.List;

public class SaleBean {
    public int id;

    public String zoneName;

    public String serverName;
    public String sale_signed;
    public String sale_signed_money;
    public String sale_amount;
    public String findbp;
    public String insure_id;

    public String zone_id;

    public String server_id;

    public String collect_num;

    public String gameName;

    public String sale_num;

    public String sale_allow;

    public String game_id;
    public String sale_add_time;
    public String pic_url;
    public String jkx_authname;
    public String px;
    public String dw;
    public String pn;
    public String qq_friends;

    public String qq_dj;
    public String qq_zzb;
    public int ngd_v;
    public int ath_v;
    public int cus_v;
    public int sgn_v;

    public int fbp_v;
    public String killstatus;
    public String rent_allow;
    /**
     * Items are plain Strings here, whereas KefuBean.fk_way holds FkWayBean objects with an int id
     * and a title.
     */
    public List<String> fk_way;
    public String findbp_zt;
    public String yx;
    public String yxqu;
    public String nogoods;
    public String pv;
    public String idcard_status;
    public String ft;
}

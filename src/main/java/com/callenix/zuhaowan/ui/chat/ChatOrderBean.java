/*
 * Order details carried by chat socket actions and built from their JSON text; the two time fields
 * come in as raw numbers and are turned into display strings by the getters.
 */
package com.callenix.zuhaowan.ui.chat;

import com.callenix.zuhaowan.utils.DateUtils;

public class ChatOrderBean extends BaseActionBean {
    public String  did;
    public String  hid;
    public String  jsm;
    public String  pm;
    public String game_img;
    public long stimer;
    public long etimer;
    public String  hb_pay;
    public String real_pay;
    public String  game_name;
    public String  bzmoney;
    public String  game_zone_name;
    public String  game_server_name;

    /**
     * Scales stimer by 1000 before formatting, treating it as seconds, so 1600000000 is passed on
     * as 1600000000000.
     */
    public String getStimer() {
        return DateUtils.getLongToTimeStr(this.stimer * 1000L);
    }

    public String getEtimer() {
        return DateUtils.getLongToTimeStr(this.etimer * 1000L);
    }

    public String complain_id;

    public int complain_cancel = 0;
}

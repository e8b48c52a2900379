/*
 * Gson maps one JSON record onto these public fields by their @SerializedName keys, and every
 * field is a String.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class RedPacketUsageBean extends BaseBean{

    @SerializedName("id")
    public String id;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("jkx_userid")
    public String jkxUserid;
    @SerializedName("hongbao_id")
    public String hongbaoId;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("hb_id")
    public String hbId;
    /**
     * Held as a String, so the amount must be parsed before any arithmetic.
     */
    @SerializedName("use_money")
    public String useMoney;
    @SerializedName("usetime")
    public String usetime;
}

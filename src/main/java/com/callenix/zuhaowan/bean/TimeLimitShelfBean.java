/*
 * Maps one shelf record from a Gson reply onto string fields by their annotated JSON keys. It also
 * has a transient flag that Gson neither reads nor writes, so list screens can track ticks without
 * changing the parsed data.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

public class TimeLimitShelfBean extends BaseBean{
    /** Whether the row is ticked in the manage list (screen state, not part of the reply). */
    public transient boolean selected;
    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    @SerializedName("jkx_userid")
    public String jkxUserid;

    @SerializedName("user_id")
    public String userId;

    @SerializedName("hao_id")
    public String haoId;

    @SerializedName("money")
    public String money;

    @SerializedName("status")
    public String status;
    //开启的时长
    @SerializedName("days")
    public String days;

    @SerializedName("end_time")
    public String endTime;

    @SerializedName("start_time")
    public String startTime;
    //账号推荐
    @SerializedName("c")
    public String c;
    //是否进搜索
    @SerializedName("sc")
    public String sc;

    /**
     * Read as a plain string, not as a map, whatever the key suggests.
     */
    @SerializedName("statusMap")
    public String statusMap;

    //备注
    @SerializedName("remark")
    public String remark;

}

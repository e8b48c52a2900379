/*
 * Splits circles into the lists the user follows and those not followed, each item parsed as
 * InfoTypeBean.
 */
package com.callenix.zuhaowan.bean;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfoTypeListBean extends BaseBean {

    /**
     * Either list is null when its key is missing from the response.
     */
    @SerializedName(value = "concerned")
    public List<InfoTypeBean> concerned;

    @SerializedName(value = "unconcerned")
    public List<InfoTypeBean> unconcerned;

}

/*
 * Report-type reply whose JSON "data" array fills list through SerializedName.
 */
package com.callenix.zuhaowan.ui.chat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReportTypeListBean extends BaseActionBean {
    @SerializedName("data")
    public List<ReportTypeBean> list;
}

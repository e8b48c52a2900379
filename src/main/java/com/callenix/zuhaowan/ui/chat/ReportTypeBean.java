package com.callenix.zuhaowan.ui.chat;

/** 举报类型
 */
public class ReportTypeBean extends BaseActionBean {
    public String id;
    public String content;
    public boolean selected = false;
}

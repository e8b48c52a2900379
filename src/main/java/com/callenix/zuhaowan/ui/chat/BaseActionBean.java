package com.callenix.zuhaowan.ui.chat;

import com.callenix.zuhaowan.base.BaseBean;
import com.google.gson.JsonObject;

/**
 * 服务器消息数据基础类
 */
public class BaseActionBean extends BaseBean {
    public String action;
    public String message;
    public JsonObject session;
}

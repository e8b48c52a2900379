package com.callenix.zuhaowan.ui.chat;

/**
 * 禁用聊天服务通知
 */
public class BanActionBean extends BaseActionBean {
    public String did;
}

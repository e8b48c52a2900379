package com.callenix.zuhaowan.ui.chat;

import java.util.List;

/** 获取历史消息
 */
public class ChatListBean extends BaseActionBean {
    public List<ChatActionBean> msg_list;
}

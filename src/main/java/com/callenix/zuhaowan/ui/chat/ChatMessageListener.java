/*
 * Callback contract that ChatSocketClient drives: each incoming socket action maps to one of these
 * methods, and its JSON is parsed into the matching bean first.
 */
package com.callenix.zuhaowan.ui.chat;

/**
 * onReport and onError receive only the reply's message field, not a bean.
 */
public interface ChatMessageListener {
    //聊天列表
    void onSessionList(SessionListBean listBean);
    //建立session会话成功
    void onLinked();
    //新订单
    void onSession(SessionBean sessionBean);
    //聊天记录
    void onHistory(ChatListBean chatListBean);
    //聊天
    void onChat(ChatActionBean chatActionBean);
    //举报类型
    void onReportTypes(ReportTypeListBean listBean);
    //订单信息
    void onOrder(ChatOrderBean chatOrderBean);
    //举报
    void onReport(String message);
    //禁言
    void onBan(BanActionBean banActionBean);
    //自己被禁言
    void onBanSelf();
    //订单修改
    void onUpdateOrder(ChatOrderBean chatOrderBean);
    //错误返回
    void onError(String message);

}

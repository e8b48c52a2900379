/*
 * Callbacks the socket manager calls, one for each action type it recognises, to hand parsed chat
 * data or server messages to the screen.
 */
package com.callenix.zuhaowan.ui.chat;

public interface ChatView {

    void connectSuccess();

    void showSessionList(SessionListBean sessionListBean);

    void showSession(SessionBean sessionBean);

    void showHistory(ChatListBean chatListBean);

    void showMessage(ChatActionBean chatActionBean);

    void showOrderInfo(ChatOrderBean chatOrderBean);

    void showReportTypes(ReportTypeListBean reportTypeListBean);

    void showReportResult(String message);

    void showBan(BanActionBean banActionBean);

    void showBanSelf();

    /**
     * Gets the same bean type as showOrderInfo, parsed from an "update_dingdan" action.
     */
    void showUpdateOrder(ChatOrderBean chatOrderBean);

    void showError(String message);

}

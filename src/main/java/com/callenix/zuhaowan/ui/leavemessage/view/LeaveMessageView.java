/*
 * Callbacks a message-list screen implements. First-page and next-page results arrive separately,
 * along with progress show/hide and failure display.
 */
package com.callenix.zuhaowan.ui.leavemessage.view;

import com.callenix.zuhaowan.bean.LeaveMessageBean;

import java.util.List;

/**
 * Class Description:留言
 */
public interface LeaveMessageView {
    void loadData(List<LeaveMessageBean> list);

    void loadDataMore(List<LeaveMessageBean> list);

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);
}

/*
 * Callbacks for the post-message screen: result text, progress show/hide and a failure message.
 */
package com.callenix.zuhaowan.ui.leavemessage.view;

/**
 * Class Description:发布留言
 */
public interface MessageDeliView {

    void loadData(String msg);

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);
}

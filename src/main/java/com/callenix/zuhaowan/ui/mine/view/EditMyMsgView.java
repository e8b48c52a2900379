package com.callenix.zuhaowan.ui.mine.view;

/**
 * The edit result arrives as a plain string, not a parsed bean.
 */
public interface EditMyMsgView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doEditMyMsgResult(String list);
}

/*
 * Screen contract for editing profile details, combining its own simple callbacks with
 * EditMyMsgContract.View and ProgressMsgView.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.mine.contract.EditMyMsgContract;

import java.util.Map;

public interface EditMyMsgView extends EditMyMsgContract.View, ProgressMsgView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void doEditMyMsgResult(String list);

    // EditMyMsgPresenter answers through EditMyMsgContract.View (loading through ProgressMsgView):
    // hand its results to the methods above.
    @Override
    default void doEditMyMsgResult(String tag, Map<String, String> result) {
        // Only the tag is forwarded; the result map is dropped.
        doEditMyMsgResult(tag);
    }

    @Override
    default void showLoadFailMsg(int status, String msg) {
        // The status code is discarded; only the text is shown.
        showLoadFailMsg(msg);
    }

    @Override
    default void loadUserData(UserEntrty userBean) {
    }

    @Override
    default void verifyRealNameSuccess() {
    }

    @Override
    default void verifyRealNameFail(int retCode, String result, int status) {
        // retCode and status are ignored; the result text is shown as a failure message.
        showLoadFailMsg(result);
    }
}

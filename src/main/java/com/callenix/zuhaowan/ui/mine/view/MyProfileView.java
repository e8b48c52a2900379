/*
 * Profile screen contract joined with MyProfileContract.View and ProgressMsgView. Its own
 * callbacks cover field edits, SMS edits, head picture upload and edit, and a separate SMS failure
 * message.
 */
package com.callenix.zuhaowan.ui.mine.view;

import com.callenix.zuhaowan.ui.mine.contract.MyProfileContract;

public interface MyProfileView extends MyProfileContract.View, ProgressMsgView {

    void showProgress();

    void hideProgress();

    void showLoadFailMsg(String msg);

    void onEditLoadData(String str);

    void onEditSmsLoadData(String str);

    void onHeadPicloadSuccess(String str);

    void onEditHeadPicSuccess(String str);

    void showSmsLoadFailMsg(String msg);

    // MyProfilePresenter answers through MyProfileContract.View; its loading calls go through ProgressMsgView.
    @Override
    default void onEditYxSuccess(String msg, String tag) {
    }

    /**
     * Like onEditYxSuccess above, this and renderBirthDayStatus are empty defaults, so their
     * results are ignored unless an implementer overrides them.
     */
    @Override
    default void onClearRunNumSuccess(String msg) {
    }

    @Override
    default void renderBirthDayStatus(int status, String msg) {
    }
}

/*
 * Declares profile actions: head-picture upload and edit, doEditYx, doClearRunNum and a birthday
 * status query, each taking a tag and parameter map. Each success has its own view callback, and
 * failures share showLoadFailMsg.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

/**
 * 我的资料
 */

public interface MyProfileContract {

    interface View extends IBaseView {

        void showLoadFailMsg(String msg);

        void onEditHeadPicSuccess(String msg);

        void onHeadPicloadSuccess(String msg);

        /**
         * Also receives the tag, so one handler can serve several doEditYx requests.
         */
        void onEditYxSuccess(String msg,String tag);

        void onClearRunNumSuccess(String msg);

        void renderBirthDayStatus(int status,String msg);

        // Results of the MyProfilePresenterIml calls (older profile screen).
        default void onEditLoadData(String msg) {
        }

        default void onEditSmsLoadData(String msg) {
        }

        /**
         * Unless overridden, SMS failures are routed to showLoadFailMsg and shown like any other
         * failure.
         */
        default void showSmsLoadFailMsg(String msg) {
            showLoadFailMsg(msg);
        }
    }

    interface Presenter extends IBasePresenter{

        void doPicUploadRequest(String tag, Map<String, Object> params);

        void doEditHeadPicData(String tag,Map<String, Object> params);

        void doEditYx(String tag,Map<String, Object> params);

        void doClearRunNum(String tags,Map<String, Object> params);

        void getBirthDayStatus(String tag, Map<String, Object> params);
    }
}

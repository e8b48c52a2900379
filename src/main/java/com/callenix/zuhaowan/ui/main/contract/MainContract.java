/*
 * Declares the main screen's view and presenter. View2 gives every View callback a default,
 * forwarding four to its own on-methods and ignoring two, so a View2 class supplies just its five
 * on-methods beyond what IBaseView asks. Most presenter requests take a parameter map and a tag.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.bean.LimitRedPacketBean;
import com.callenix.zuhaowan.bean.RebateBean;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.circle.bean.MainMsgBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MainContract {

    interface View extends IBaseView {
        void doAppVersionResult(AppVersionBean appVersion);

        void showReadMsgNum(String unRead);

        void loadUserData(UserEntrty data);

        void fillLimitRedMessage(List<LimitRedPacketBean> data, int code);

        void renderRebateData(int type, String orderno, RebateBean data);

        void doKilledAlert(String msg);

    }

    /**
     * The view as MainActivity names it. It is a View, so MainPresenter drives it: the View calls
     * arrive at the View2 methods that answer them.
     */
    interface View2 extends View {
        /**
         * No default below forwards to onMessages; a View2 gets it only from a direct call.
         */
        void onMessages(MainMsgBean bean);

        void onVersion(AppVersionBean data);

        void onError(String message);

        void onUserInfo(UserEntrty data);

        void onMessage(String data);

        @Override
        default void doAppVersionResult(AppVersionBean appVersion) {
            onVersion(appVersion);
        }

        @Override
        default void showReadMsgNum(String unRead) {
            onMessage(unRead);
        }

        @Override
        default void loadUserData(UserEntrty data) {
            onUserInfo(data);
        }

        @Override
        default void doKilledAlert(String msg) {
            onError(msg);
        }

        /**
         * These two defaults are empty, so limit red packet and rebate results do nothing on a
         * View2 unless its class overrides them.
         */
        @Override
        default void fillLimitRedMessage(List<LimitRedPacketBean> data, int code) {
        }

        @Override
        default void renderRebateData(int type, String orderno, RebateBean data) {
        }
    }

    interface Presenter extends IBasePresenter {

        /**
         * Unread count of the Mine tab (red dot); the answer goes to View2.onMessages.
         */
        void postLogin(String tag, Map<String, Object> params);


        /**
         * doAppVersion and loadAdData take no parameters or tag, unlike the rest.
         */
        void doAppVersion();

        void loadAdData();

        void loadUserData(HashMap<String, Object> params, String tag);

        void loadUnReadMsgNum(String tag, Map<String, Object> params);

        void getLimitRedPacket(HashMap<String, Object> params, String tag);

        /**
         * checkApk is the one presenter method that returns a value, a String for the given path,
         * rather than answering through the view.
         */
        String checkApk(String path);

        void getApkPatch(HashMap<String, Object> params, String tag);

        void sendPushMsg(HashMap<String, Object> params, String tag);

        void getRebateData(HashMap<String, Object> params, String tag);

        /**
         * postLogin, loadUnReadMsgNum and loadKilledAlert take the tag first and a plain Map; the
         * others with parameters take a HashMap first and the tag last.
         */
        void loadKilledAlert(String tag, Map<String, Object> params);
    }
}

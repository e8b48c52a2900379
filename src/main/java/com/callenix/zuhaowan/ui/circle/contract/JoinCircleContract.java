/*
 * Declares the join-circle screen's presenter and view. Eight void requests take a URL and
 * parameters and report only through view callbacks. Only showJoinCircle carries a typed bean,
 * together with a refresh flag. Join, quit, members, rules, notice and admins results come back as
 * strings.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.ui.circle.bean.JoinCircleBean;

import java.util.HashMap;
import java.util.Map;

public interface JoinCircleContract {
    interface Presenter extends IBasePresenter {
        /**
         * Takes a HashMap, while loadJoinCircleMap and every other method here accept any Map.
         */
        void loadJoinCircle(String url, HashMap<String, Object> params);

        void loadJoinCircleMap(String url, Map<String, Object> params);

        void joinCircle(String url, Map<String, Object> params);

        void quitCircle(String url, Map<String, Object> params);

        void loadCircleMembers(String url, Map<String, Object> params);

        void loadCircleRules(String url, Map<String, Object> params);

        void loadCircleNotice(String url, Map<String, Object> params);

        void loadCircleAdmins(String url, Map<String, Object> params);
    }

    interface View extends IBaseView {
        void showLoading();

        /**
         * A second loading pair beside showLoading and hideLoading.
         */
        void showLoading10();

        void hideLoading10();

        void showUpdateSuccess(String msg);

        void showLikeCancelled(String msg);

        void showError(String msg);

        void showJoinCircle(boolean refresh, JoinCircleBean joinCircleBean);

        void hideLoading();

        void showToast(String msg);

        void onJoined(String msg);

        void onQuit(String msg);

        void showMembers(String msg);

        void showRules(String msg);

        void showNotice(String msg);

        void showAdmins(String msg);
    }
}

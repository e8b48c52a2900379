/*
 * Holds one view and two presenter interfaces for user info. The presenters issue requests by url
 * and params. The view receives a UserEntrty, a details map keyed by string, errors or an empty
 * state.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.UserEntrty;

import java.util.HashMap;
import java.util.Map;

public interface UserInfoContract {

    interface UserInfoView extends IBaseView {

        void showUserInfo(UserEntrty info);

        void showDetails(String url, Map<String, String> details);

        void showLoading();

        void hideLoading();

        void showError(int errorCode, String errorMsg);

        void showErrorCode(int code, String msg, int flag);

        void showEmpty();
    }

    interface UserInfoPresenter extends IBasePresenter {

        void requestData(String url, Map<String, Object> params);

        void submitData(String url, Map<String, Object> params);

        /**
         * Overload of requestData above: a call whose params argument has static type HashMap
         * resolves here, while one typed as Map resolves to the Map version.
         */
        void requestData(String url, HashMap<String, Object> params);
    }

    interface Presenter extends IBasePresenter {

        void requestData(String url, Map<String, Object> params);

        void submitData(String url, Map<String, Object> params);

        void checkAuthName(String url, HashMap<String, Object> params);
    }
}

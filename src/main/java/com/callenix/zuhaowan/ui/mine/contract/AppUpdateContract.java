/*
 * Declares the view and presenter pair for the app update screen. The presenter checks for a new
 * version, fetches tokens and user data, and downloads the package. It reports results back
 * through view callbacks such as showVersion, showToken and showError.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.bean.TokenBean;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.widget.PercentProgressView;

import java.util.HashMap;
import java.util.Map;

public interface AppUpdateContract {

    interface AppUpdateView extends IBaseView{

        void showVersion(AppVersionBean key);

        void showUserInfo(UserEntrty info);

        void showMessage(String key);

        void showLoading();

        void showError(int errorCode, String errorMsg);

        /**
         * Passes back the request url together with the parsed token.
         */
        void showToken(String url, TokenBean token);

        void showFailure(String description);



        void onSpecialStatus();
    }

    interface AppUpdatePresenter extends IBasePresenter {

        void submitData(String url, Map<String, Object> params);

        void requestData(String url, Map<String, Object> params);

        void checkUpdate();

        /**
         * Overloads requestData by argument order: (HashMap, String) here versus (String, Map)
         * above, so swapping the two arguments selects a different method.
         */
        void requestData(HashMap<String, Object> params, String url);

        boolean validate(String token);

        /**
         * Takes the progress widget itself, so download progress is tied to a view object rather
         * than to a view callback.
         */
        void downloadApk(String url, PercentProgressView progressBar);
    }
}

/*
 * Gathers the settings requests: SMS reminders, switch changes, loading the user as a UserEntrty,
 * and an app version check answered by AppVersionBean. setMianMi's outcome arrives as setSuccess
 * with a TokenBean, setFailed with a return code, or payPwdError. checkApk returns its String
 * result directly for a file URL instead of reporting through the view.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AppVersionBean;
import com.callenix.zuhaowan.bean.TokenBean;
import com.callenix.zuhaowan.bean.UserEntrty;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统设置
 */
public interface SettingContract {

    interface View extends IBaseView {

        void showLoadFailMsg(String msg);

        void doRentSmsLoad(String msg);

        void doChangeSwitchResult(String msg);

        void doChangeSwitchFailed(String msg);

        void loadUserData(UserEntrty user);

        void doAppVersionResult(AppVersionBean result);

        void setFailed(int retCode,String result);

        void setSuccess(String result, TokenBean data);

        void payPwdError();
    }

    interface Presenter extends IBasePresenter {

        void doRentSmsLoad(String key, Map<String, Object> params);

        void doChangeSwitch(String key, Map<String, Object> params);

        void loadUserData(HashMap<String,Object> params, String tag);

        void doAppVersion();

        void setMianMi(String key, Map<String, Object> params);

        String checkApk(String fileUrl);

    }
}

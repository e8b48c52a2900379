/*
 * Pairs a profile view and presenter across three requests: submitting edits, loading the server's
 * user record as a UserEntrty, and a real-name check. Edit results come back as a string-to-string
 * map together with the request tag. General failures carry an int status with the message.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.UserEntrty;

import java.util.HashMap;
import java.util.Map;

public interface EditMyMsgContract {

    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        /**
         * 显示上传失败消息
         */
        void showLoadFailMsg(int status, String msg);

        /**
         * 修改个人资料结果返回回调
         *
         * @param result 结果信息
         */
        void doEditMyMsgResult(String tag, Map<String,String> result);

        /**
         * 获取服务端用户信息
         */
        void loadUserData(UserEntrty userBean);

        void verifyRealNameSuccess();

        /**
         * Real-name failures arrive here with a return code, message and status, apart from
         * showLoadFailMsg, so the view can tell them from ordinary request failures.
         */
        void verifyRealNameFail(int retCode, String result, int status);


    }

    interface Presenter extends IBasePresenter {

        /**
         * 修改个人资料参数提交
         *
         * @param tag    webservice-tag
         * @param params url-params
         */
        void doEditMyMsg(String tag, Map<String, Object> params);

        /**
         * 加载用户信息
         *
         * @param params url-params
         */
        void doGetUserInfo(String tag, Map<String, Object> params);

        /**
         * Takes a HashMap, while the other two presenter methods accept any Map.
         */
        void loadVerifyRealName(String tag,HashMap<String,Object> params);
    }

}

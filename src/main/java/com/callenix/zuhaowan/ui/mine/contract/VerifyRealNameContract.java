/*
 * Declares one request, loadVerifyRealName, taking a tag and a HashMap. Success reaches
 * verifyRealNameSuccess with no data. Failure reaches verifyRealNameFail with a return code,
 * message and status. The same three view methods also appear in EditMyMsgContract.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

/**
 * 实名认证
 */
public interface VerifyRealNameContract {

    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        /**
         * 显示失败消息
         */
        void showLoadFailMsg(int status, String msg);

        void verifyRealNameSuccess();

        void verifyRealNameFail(int retCode, String result, int status);


    }

    interface Presenter extends IBasePresenter {

        /**
         * 实名认证参数提交
         *
         * @param params url-params
         */
       void loadVerifyRealName(String tag,HashMap<String,Object> params);
    }

}

/*
 * Declares the view and presenter for two requests. doEditMyMsg's result comes back with its tag
 * as an IdentityAuthBean, and getAuthGuidTip's data is rendered from an AuthGuidTipBean. Failures
 * carry a numeric status with the message.
 */
package com.callenix.zuhaowan.ui.mine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AuthGuidTipBean;
import com.callenix.zuhaowan.bean.IdentityAuthBean;

import java.util.HashMap;
import java.util.Map;

public interface AuthGuidTipContract {

    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void showLoadFailMsg(int status, String msg);

        void doEditMyMsgResult(String tag, IdentityAuthBean result);

        void renderAuthGuidTip(AuthGuidTipBean result);

    }

    interface Presenter extends IBasePresenter {
        void doEditMyMsg(String tag, Map<String, Object> params);

        /**
         * Takes a HashMap rather than any Map, unlike doEditMyMsg.
         */
        void getAuthGuidTip(String tag, HashMap<String,Object> params);
    }

}

/*
 * MVP contract for submitting feedback. Presenter.doFeedback sends a parameter map to a URL, and
 * the View shows progress, then receives either a failure message or the string result through
 * doFeedbackResult.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface FeedbackContract {

    public interface View extends IBaseView {

        /**
         * 	显示提示
         * @param msg
         */
        void showLoadFailMsg(String msg);

        /**
         * 显示loading
         */
        void showProgress();

        /**
         * 隐藏loading
         */
        void hideProgress();

        /**
         * 意见反馈成功
         * @param bean
         */
        void doFeedbackResult(String bean);
    }

    public interface Presenter extends IBasePresenter {


        /**
         * 提交意见反馈
         * @param params
         * @param url
         */
        void doFeedback(String url, Map<String, Object> params);

    }

}

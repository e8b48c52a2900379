/*
 * MVP contract for editing personal info. Presenter.doEditMyMsg sends a parameter map to a URL,
 * and the View receives the result as a string through doEditMyMsgResult, with load-fail and
 * progress callbacks around the request.
 */
package com.callenix.zuhaowan.ui.circle.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.Map;

public interface CircleSettingContract {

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
         * 数据加载结束
         */
        void hideProgress();

        /**
         * 修改个人信息结果返回
         * @param bean
         */
        void doEditMyMsgResult(String bean);
    }

    public interface Presenter extends IBasePresenter {

        /**
         * @param params
         * @param url
         */
        void doEditMyMsg(String url, Map<String, Object> params);
    }

}

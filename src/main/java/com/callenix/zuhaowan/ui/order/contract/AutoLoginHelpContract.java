/*
 * Declares the auto-login help screen's contract: presenter requests that each take a parameter
 * map and an endpoint URL, and view callbacks for progress, failure messages and each request's
 * result.
 */
package com.callenix.zuhaowan.ui.order.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.OpenNoPwdPayBean;

import java.util.HashMap;
import java.util.List;

public interface AutoLoginHelpContract {

    interface Presenter extends IBasePresenter {
        void  loadPostDjac(HashMap<String, Object> params, String url);

        void  loadEditDjac(HashMap<String, Object> params, String url);

        void  loadHelpPic(HashMap<String, Object> params, String url);

        /**
         * Unlike the other requests here, this one takes the URL first and the parameter map
         * second.
         */
        void loadOpenNoPwdPay(String url, HashMap<String, Object> params);
    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String  msg);

        void doPostDjSuccess(String msg);

        void loadPicHelp(List<String> list);

        void loadEditDjInfo(String msg);

        void openNoPwdPaySuccess(OpenNoPwdPayBean data);

    }
}

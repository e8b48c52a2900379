/*
 * Pairs a view with a presenter for one account request. The presenter takes a URL and then a
 * parameter map. The view has hooks for the start and finish of a request, a single
 * AccountEquiaInfoBean result and a text message.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AccountEquiaInfoBean;

import java.util.HashMap;

public interface AccountEquiaContract {

    interface AccountEquiaView extends IBaseView {

        void onRequestStart();

        void showAccountEquiaInfo(AccountEquiaInfoBean bean);

        void showToast(String msg);


        void onRequestFinish();


    }

    interface AccountEquiaPresenter extends IBasePresenter {

        void loadAccountEquia(String url, HashMap<String, Object> params);
    }

}

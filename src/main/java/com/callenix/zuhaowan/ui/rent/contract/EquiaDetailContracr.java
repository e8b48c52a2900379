/*
 * Pairs a view with a presenter for one detail request. doEquiaDetailInfo takes a URL and a
 * parameter map, and the view offers getEquiaInfo for the bean, loadFail for an error message, and
 * showProcess/cacleProcess around the wait.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AccountEquiaInfoBean;

import java.util.HashMap;

public interface EquiaDetailContracr {
    interface View extends IBaseView {
        void getEquiaInfo(AccountEquiaInfoBean mBean);

        void loadFail(String msg);

        void showProcess();

        void cacleProcess();
    }

    interface Presenter extends IBasePresenter {

        void doEquiaDetailInfo(String url, HashMap<String, Object> mParams);
    }
}

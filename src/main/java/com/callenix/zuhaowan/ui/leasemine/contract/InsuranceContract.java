/*
 * Fetches an insurance list: loadInsuranceData takes a parameter map and url, and the view
 * receives InsuranceBean entries or a failure message, with showProgress and hideProgress for the
 * loading state.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.InsuranceBean;

import java.util.HashMap;
import java.util.List;

public interface InsuranceContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadInsuranceData(List<InsuranceBean> list);

    }

    interface Presenter extends IBasePresenter {
        void loadInsuranceData(HashMap<String, Object> map, String url);

    }

}

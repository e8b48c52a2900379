/*
 * Pairs a Presenter with one request that takes a map and then a URL, and a View that toggles
 * progress. The View gets an OrderDetailBean list and a failure-string callback.
 */
package com.callenix.zuhaowan.ui.free.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.OrderDetailBean;

import java.util.HashMap;
import java.util.List;

public interface MyEcperienceOrderContract {
    interface Presenter extends IBasePresenter {
        void getData(HashMap<String, Object> map, String url);

    }

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void getDataResult(List<OrderDetailBean> list);

        void showLoadFailMsg(String str);
    }
}

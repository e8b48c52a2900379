/*
 * Declares the view and presenter pair for one detail request. doDetail takes a url and a
 * parameter map, and the view offers loadDetail for a ZbDsDetailBean, loadFail for a message, and
 * progress hooks.
 */
package com.callenix.zuhaowan.ui.mydl.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ZbDsDetailBean;

import java.util.HashMap;

public interface AnchDetailContract {
    interface View extends IBaseView {

        void showProgress();

        void hideProgress();

        void loadDetail(ZbDsDetailBean result);

        void loadFail(String msg);
    }

    interface Presenter extends IBasePresenter {

        void doDetail(String url, HashMap<String, Object> map);
    }
}

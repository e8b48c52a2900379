/*
 * Declares the view and presenter pair for rent lists, whose results arrive as lists of
 * RentListBean.
 */
package com.callenix.zuhaowan.ui.main.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentListBean;

import java.util.HashMap;
import java.util.List;

public interface RentListContract {
    interface View extends IBaseView {
        /**
         * No start callback is declared here, only this completion signal.
         */
        void onLoadComplete();

        void onRentList(List<RentListBean> list);

        void onMoreRentList(List<RentListBean> list);

        void onError(String message);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Both fetch methods take the URL first and the parameter map second.
         */
        void fetchRentList(String url, HashMap<String, Object> params);

        void fetchRentPage(String url, HashMap<String, Object> params);
    }
}

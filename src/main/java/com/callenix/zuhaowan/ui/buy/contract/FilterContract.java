/*
 * Declares two parallel view and presenter pairs for loading filter options and game service
 * lists. Each presenter takes a parameter map before a URL. Each view receives one FilterArrBean,
 * a list of GameServiceBean, a failure message, and start and end signals.
 */
package com.callenix.zuhaowan.ui.buy.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.GameServiceBean;

import java.util.HashMap;
import java.util.List;

public interface FilterContract {
    interface View extends IBaseView {

        void onRequestStart();

        /**
         * Receives a single FilterArrBean rather than a list, unlike onGameServiceList.
         */
        void onFilterItem(FilterArrBean temp);

        void onError(String msg);

        void onGameServiceList(List<GameServiceBean> serviceList);

        void onRequestEnd();
    }

    interface Presenter extends IBasePresenter {

        void requestData(HashMap<String, Object> params, String url);

        void loadGameServiceData(HashMap<String, Object> params, String url);
    }

    interface Presenter2 extends IBasePresenter {

        void loadFilterOptions(HashMap<String, Object> params, String url);

        void loadGameServices(HashMap<String, Object> params, String url);
    }

    interface View2 extends IBaseView {

        void onRequestStart();

        void onRequestEnd();

        void onFilterOptionsLoaded(FilterArrBean data);

        void onLoadFailed(String msg);

        void onGameServicesLoaded(List<GameServiceBean> list);
    }
}

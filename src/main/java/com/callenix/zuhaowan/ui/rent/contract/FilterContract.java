/*
 * Pairs a filter view with a presenter that has three loads: the filter array, the game service
 * list and the GameSxBean list. The view has one display method for each of those result types,
 * plus hooks for the start and finish of a request and a text message. Unlike
 * AccountEquiaContract, every load here takes the parameter map before the URL.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.GameSxBean;

import java.util.HashMap;
import java.util.List;

public interface FilterContract {

    interface FilterView extends IBaseView {

        void onRequestStart();

        void showFilter(FilterArrBean data);

        void showServices(List<GameServiceBean> services);

        void showToast(String msg);


        void onRequestFinish();

        void showSxFilters(List<GameSxBean> sxBeans);
    }

    interface FilterPresenter extends IBasePresenter {

        void loadServices(HashMap<String, Object> params, String url);

        void loadSxFilters(HashMap<String, Object> params, String url);

        void loadFilterArr(HashMap<String, Object> params, String url);
    }

}

/*
 * Declares the MVP pair for the filter screen. The presenter has two separate loads, one for
 * filter options and one for game services, each taking a parameter map and a string. The view has
 * a receiver for each result plus failure and progress callbacks.
 */
package com.callenix.zuhaowan.ui.buy.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.GameServiceBean;

import java.util.HashMap;
import java.util.List;

//筛选contract
public interface BuyScreenContract {
    interface View extends IBaseView {
        void loadFilterArr(FilterArrBean rentFilterArrBeanList);
        void loadService(List<GameServiceBean> rentServiceGamebeanList);
        void showLoadFailMsg(String tag);
        void showProgress();
        void hideProgress();
    }
    interface Presenter extends IBasePresenter {
        void loadFilterArr(HashMap<String, Object> map, String result);
        void loadServiceGame(HashMap<String, Object> map, String result);
    }
}

/*
 * Declares the MVP pair for game search. The presenter searches a caller-given URL with a
 * parameter map. The view receives matches as RentTypeGameBean items, plus a failure message and
 * progress calls.
 */
package com.callenix.zuhaowan.ui.buy.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentTypeGameBean;

import java.util.HashMap;
import java.util.List;

//搜索contract
public interface BuySearchContract {
    interface View extends IBaseView {
        void searchResult(List<RentTypeGameBean> rentTypeGameBeanList);
        void showLoadFailMsg(String tag);
        void showProgress();
        void hideProgress();

    }
    interface Presenter extends IBasePresenter {
        void doSearch(String url, HashMap<String, Object> map);
    }
}

/*
 * View and presenter pair for search. doSearch takes a URL and a parameter map, and its matches
 * arrive as a RentTypeGameBean list in searchResult.
 */
package com.callenix.zuhaowan.ui.rent.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentTypeGameBean;

import java.util.HashMap;
import java.util.List;

public interface RentSearchContract {
    interface View extends IBaseView {
        void searchResult(List<RentTypeGameBean> mList);

        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {
        void doSearch(String url, HashMap<String, Object> mMap);
    }
}

/*
 * Declares the calls between a recommendation list screen and its presenter. The presenter runs
 * four requests, each taking a parameter map and then a URL: refresh, load more, search items and
 * account monitor. The view gets separate callbacks for refreshed and appended AccountRecommBean
 * pages, a SelectionBean list for search items, a RentListBean for the monitor result, plus
 * progress and failure hooks.
 */
package com.callenix.zuhaowan.ui.collect.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.bean.SelectionBean;

import java.util.HashMap;
import java.util.List;

public interface RecommendContract {
    interface Presenter extends IBasePresenter {
        void loadRentDataRefresh(HashMap<String, Object> params, String url);

        void loadRentDataMore(HashMap<String, Object> params, String url);

        void getSearchItem(HashMap<String, Object> params, String url);

        void getAccountMonitor(HashMap<String, Object> params, String url);
    }

    interface View extends IBaseView {
        void loadRentDataRefresh(AccountRecommBean rentlistbean);

        void loadRentDataMore(AccountRecommBean rentlistbean);

        void searchItemData(List<SelectionBean> list);

        void getAccountMonitorResult(RentListBean bean);

        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);
    }
}

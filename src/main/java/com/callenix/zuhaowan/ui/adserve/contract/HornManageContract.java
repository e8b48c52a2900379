/*
 * Pairs three presenter requests for HornBean items, refresh, load-more and delete, each taking a
 * URL and parameter map. The View has separate list callbacks for refresh and load-more, separate
 * success and failure callbacks for delete, and progress and error display.
 */
package com.callenix.zuhaowan.ui.adserve.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.HornBean;

import java.util.List;
import java.util.Map;

/**
 * des:喇叭管理
 */

public interface HornManageContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void doRefreshListResult(List<HornBean> listBeans);

        void doLoadMoreListResult(List<HornBean> listBeans);

        void doDelResult(String msg);

        void doDelFailureResult(String msg);
    }

    interface Presenter extends IBasePresenter {
        void doRefreshHornList(String url, Map<String, Object> parammap);

        void doLoadMoreHornList(String url, Map<String, Object> parammap);

        void doDelHorn(String url, Map<String, Object> parammap);
    }
}

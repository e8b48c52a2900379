/*
 * Pairs refresh and load-more requests for TopShelfBean lists, each taking a URL and parameter
 * map, with View callbacks for each page kind, separate delete success and failure messages, and
 * progress and error display.
 */
package com.callenix.zuhaowan.ui.adserve.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.TopShelfBean;

import java.util.List;
import java.util.Map;

/**
 * des:冠军货架列表
 */

public interface ShelvesTopManageContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void doRefreshListResult(List<TopShelfBean> listBeans);

        void doLoadMoreListResult(List<TopShelfBean> listBeans);

        void doDelResult(String msg);

        void doDelFailureResult(String msg);
    }

    interface Presenter extends IBasePresenter {
        void doRefreshShelvesList(String url, Map<String, Object> parammap);

        void doLoadMoreShelvesList(String url, Map<String, Object> parammap);
    }
}

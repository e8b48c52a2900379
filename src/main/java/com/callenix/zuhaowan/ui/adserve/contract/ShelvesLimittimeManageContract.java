/*
 * Declares the View and Presenter for a paged list of TimeLimitShelfBean items. The presenter
 * offers refresh, load-more and real-name verification requests, and the View has a list callback
 * for each page kind plus delete callbacks.
 */
package com.callenix.zuhaowan.ui.adserve.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.TimeLimitShelfBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * des:时限货架列表
 */

public interface ShelvesLimittimeManageContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void doRefreshListResult(List<TimeLimitShelfBean> listBeans);

        void doLoadMoreListResult(List<TimeLimitShelfBean> listBeans);

        void doDelResult(String msg);

        void doDelFailureResult(String msg);


        /**
         * Unlike the other manage contracts, this View also receives real-name verification
         * outcomes, matching loadVerifyRealName on the presenter.
         */
        void verifyRealNameSuccess();
        void verifyRealNameFail(int code, String msg, int type);
    }

    interface Presenter extends IBasePresenter {
        void doRefreshShelvesList(String url, Map<String, Object> parammap);

        void doLoadMoreShelvesList(String url, Map<String, Object> parammap);

        void loadVerifyRealName(String url, HashMap<String, Object> parammap);
    }
}

/*
 * Links a view and presenter for one order: the presenter loads its details or cancels it, each
 * from a URL and map, and the view shows the outcome.
 */
package com.callenix.zuhaowan.ui.integral.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.IntegralOrderDescBean;

import java.util.HashMap;

/**
 * 积分订单描述
 */
public interface IntegralOrderDescContract {
    interface View extends IBaseView{
        void showProgress();

        void showLoadData(IntegralOrderDescBean bean);

        /**
         * Has no argument, so the view learns only that cancelling succeeded, not any returned
         * data.
         */
        void renderCancelOrderSuccess();

        void hideProgress();

    }

    interface Presenter extends IBasePresenter{
        void doLoadData(String url, HashMap<String, Object> params);

        void cancelOrder(String url, HashMap<String, Object> info);

    }
}

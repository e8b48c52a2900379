/*
 * Links a view and presenter for placing an order: the presenter loads goods details, fetches an
 * address by id and submits the order, each from a URL and map, and the view renders each result.
 */
package com.callenix.zuhaowan.ui.integral.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.IntegralAddressBean;
import com.callenix.zuhaowan.bean.IntegralGoodsDescBean;

import java.util.HashMap;

/**
 * @description 积分下单
 */
public interface IntegralPlaceOrderContract {
    interface View extends IBaseView {
        void showProgress();

        void showLoadData(IntegralGoodsDescBean bean);

        /**
         * Gets the order result as a plain string.
         */
        void renderPlaceOrderResult(String data);

        void renderAddressInfo(IntegralAddressBean info);

        void hideProgress();

    }

    interface Presenter extends IBasePresenter {

        void doLoadData(String url, HashMap<String, Object> params);

        void placeOrder(String url, HashMap<String, Object> info);

        void loadAddressById(String url, HashMap<String, Object> info);
    }
}

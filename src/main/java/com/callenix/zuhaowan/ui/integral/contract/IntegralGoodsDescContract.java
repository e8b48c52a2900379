/*
 * Links a view and presenter for loading one goods item's details: the presenter takes a URL, then
 * a parameter map, and the view shows progress and an IntegralGoodsDescBean, with no failure
 * callback.
 */
package com.callenix.zuhaowan.ui.integral.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.IntegralGoodsDescBean;

import java.util.HashMap;

/**
 * @description 积分商品描述
 */
public interface IntegralGoodsDescContract {
    interface View extends IBaseView {
        void showProgress();

        void showLoadData(IntegralGoodsDescBean bean);

        void hideProgress();

    }

    interface Presenter extends IBasePresenter {

        void doLoadData(String url, HashMap<String, Object> params);
    }
}

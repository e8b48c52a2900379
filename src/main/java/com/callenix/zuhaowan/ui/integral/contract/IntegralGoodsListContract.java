/*
 * Links a view and presenter for loading a goods list: the presenter takes a URL, then a parameter
 * map, and the view shows progress and an IntegralGoodsListBean, with no failure callback.
 */
package com.callenix.zuhaowan.ui.integral.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.IntegralGoodsListBean;

import java.util.HashMap;

/**
 * @description 积分商品列表
 */
public interface IntegralGoodsListContract {
    interface View extends IBaseView {
        void showProgress();

        void showLoadData(IntegralGoodsListBean bean);

        void hideProgress();

    }

    interface Presenter extends IBasePresenter {

        void doLoadData(String url, HashMap<String, Object> params);
    }
}

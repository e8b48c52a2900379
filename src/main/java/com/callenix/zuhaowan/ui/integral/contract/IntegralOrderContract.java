/*
 * Links a view and presenter for loading integral orders: the presenter takes a parameter map
 * before the URL, and the view shows progress, an IntegralOrderBean or failure text.
 */
package com.callenix.zuhaowan.ui.integral.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.IntegralOrderBean;

import java.util.HashMap;

/**
 * 积分订单
 */

public interface IntegralOrderContract extends IBaseView {
    interface View extends IBaseView{
        void showProgress();

        void getDataResult(IntegralOrderBean data);

        void showLoadFailMsg(String msg);

        void hideProgress();
    }
    interface Presenter extends IBasePresenter{
        void getData(HashMap<String, Object> map, String url);
    }
}

/*
 * Links a view and presenter that fetch integral detail data: the presenter takes a parameter map,
 * then a URL, and the view shows progress, an IntegralDeailBean or a failure message.
 */
package com.callenix.zuhaowan.ui.integral.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.IntegralDeailBean;

import java.util.HashMap;

public interface IntegralDeailContract {
    interface View extends IBaseView{
        void showProgress();

        void getIntegralDataResult(IntegralDeailBean bean);

        void showLoadFailMsg(String msg);

        void hideProgress();
    }
    interface Presenter extends IBasePresenter{
        void getIntegralData(HashMap<String, Object> map, String url);
    }
}

/*
 * Links a view and presenter for the mall's data load: the presenter takes a URL, then parameters,
 * and the view toggles progress and receives an IntegralMallBean; no failure method is declared.
 */
package com.callenix.zuhaowan.ui.integral.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.IntegralMallBean;

import java.util.HashMap;

/**
 * @description 积分商城
 */
public interface IntegralMallContract {
    interface View extends IBaseView {
        void showProgress();

        void showLoadData(IntegralMallBean bean);

        void hideProgress();

    }

    interface Presenter extends IBasePresenter {

        void doLoadData(String url, HashMap<String, Object> params);
    }
}

/*
 * Defines the paired presenter and view for fund display: the presenter loads fund data and hands
 * a single FundBean to the view.
 */
package com.callenix.zuhaowan.ui.money.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.FundBean;

public interface FundContract {
    interface Presenter extends IBasePresenter {
        void loadFund();
    }

    interface View extends IBaseView {
        void showFund(FundBean fund);
    }
}

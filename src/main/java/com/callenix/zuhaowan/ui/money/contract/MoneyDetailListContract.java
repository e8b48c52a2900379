/*
 * Defines the paired presenter and view for a paged money-detail list: the presenter fetches one
 * page and passes its entries to the view.
 */
package com.callenix.zuhaowan.ui.money.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.MoneyDetailBean;

import java.util.List;

public interface MoneyDetailListContract {
    interface Presenter extends IBasePresenter {
        void loadPage(int page, boolean loadmore);
    }

    interface View extends IBaseView {
        void showDetails(List<MoneyDetailBean> bean);
    }
}

/*
 * Pages through money detail records: loadData takes a page number and page size. The view
 * receives each batch as a MoneyDetailBean list, and also has progress and failure-message
 * callbacks.
 */
package com.callenix.zuhaowan.ui.money.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.MoneyDetailBean;

import java.util.List;

public interface MoneyDetailContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadSuccess(List<MoneyDetailBean> data);

    }

    interface Presnetter extends IBasePresenter {
        void loadData(int page, int pageSize);
    }
}

/*
 * Pairs a presenter and a view for a deposit-refund money list. loadData takes the endpoint URL
 * and parameters from the caller. The view receives MoneyDetailBean items through setMoneyData,
 * along with an isRefresh flag, and has separate progress and failure-message callbacks.
 */
package com.callenix.zuhaowan.ui.money.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.MoneyDetailBean;

import java.util.HashMap;
import java.util.List;

/**
 * function: 退押金契约
 */
public interface BackFreeMoneyContract {
    interface View extends IBaseView {

        void setMoneyData(List<MoneyDetailBean> list, boolean isRefresh);

        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {

        void loadData(String url, HashMap<String, Object> params);
    }
}

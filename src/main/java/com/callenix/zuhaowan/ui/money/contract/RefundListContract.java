/*
 * Loads refund records filtered by a status string, one page at a time. The view receives
 * RefundListBean.ListBean items through loadSuccess, and also has progress and failure-message
 * callbacks.
 */
package com.callenix.zuhaowan.ui.money.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RefundListBean;

import java.util.List;

public interface RefundListContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void loadSuccess(List<RefundListBean.ListBean> data);
    }

    interface Presenter extends IBasePresenter {

        void loadData(String status, int page);
    }
}

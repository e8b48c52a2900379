/*
 * Declares two unrelated presenter interfaces and two view interfaces, all built around
 * BackFreeOrderListBean lists. Presnetter loads by a status string and a refresh flag. Presenter
 * loads from a URL with an isNew flag. View receives data through loadSuccess, while View2
 * receives it through showOrderList.
 */
package com.callenix.zuhaowan.ui.money.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.BackFreeOrderListBean;

import java.util.List;

public interface BackFreeOrderListContract {
    interface View extends IBaseView {

        void loadSuccess(List<BackFreeOrderListBean> data);

    }

    interface Presnetter extends IBasePresenter {
        void loadData(String status, boolean refresh);
    }

    interface Presenter extends IBasePresenter {

        void loadOrderList(String formUrl, boolean isNew);
    }

    interface View2 extends IBaseView {

        void showOrderList(List<BackFreeOrderListBean> list);
    }
}

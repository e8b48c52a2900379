package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ComplainBean;

import java.util.HashMap;
import java.util.List;

public interface MyComplaintOrderContract {

    interface View extends IBaseView {

        void setComplainOrderData(List<ComplainBean> data);

        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {
        /**
         * The parameter order differs from the other contracts: the act string comes first, then
         * the map.
         */
        void loadData(String act, HashMap<String, Object> params);
    }
}

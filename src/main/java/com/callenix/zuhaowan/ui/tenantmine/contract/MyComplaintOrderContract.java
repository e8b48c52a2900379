package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ComplainBean;

import java.util.HashMap;
import java.util.List;

public interface MyComplaintOrderContract {

    /** loadType is the mode of the request being answered: 0 first load, 1 refresh, 2 load-more. */
    interface View extends IBaseView {

        void setComplainOrderData(List<ComplainBean> data, int loadType);

        void showLoadFailMsg(String msg, int loadType);

        void showProgress(int loadType);

        void hideProgress(int loadType);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The parameter order differs from the other contracts: the act string comes first, then
         * the map. loadType is handed back with each answer to this request.
         */
        void loadData(String act, HashMap<String, Object> params, int loadType);
    }
}

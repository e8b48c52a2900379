/*
 * Fetches complaint records: getData takes an endpoint url and a parameter map, and the view
 * receives a ComplainBean list through getDataResult or a message through showLoadFailMsg.
 */
package com.callenix.zuhaowan.ui.leasemine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ComplainBean;

import java.util.HashMap;
import java.util.List;

public interface MyComplaintDealContract {
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showLoadFailMsg(String msg);

        void getDataResult(List<ComplainBean> list);

    }

    interface Presenter extends IBasePresenter {
        void getData(String url, HashMap<String, Object> map);

    }

}

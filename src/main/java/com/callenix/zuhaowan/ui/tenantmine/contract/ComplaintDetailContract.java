/*
 * Declares the view and presenter for a complaint detail screen: one request whose answer comes
 * back as a ComplainDetailBean or as a failure message.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ComplainDetailBean;

import java.util.HashMap;

public interface ComplaintDetailContract {

    interface View extends IBaseView {
        void loadDetailData(ComplainDetailBean data);

        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {
        /**
         * flag is a String sent with the request; this interface gives it no fixed values.
         */
        void loadDetailData(HashMap<String, Object> params, String flag);
    }
}

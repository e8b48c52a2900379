/*
 * Declares the view and presenter for a complaint detail screen that can also agree to a proposed
 * deal. A detail request and an agree request each have their own callback.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ComplainDetailBean;

import java.util.HashMap;

public interface ComplaintDetailDealContract {

    interface View extends IBaseView {
        void loadDetailData(ComplainDetailBean data);

        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();

        void loadAgreeDealData(String data);
    }

    interface Presenter extends IBasePresenter {
        void loadDetailData(HashMap<String, Object> params, String flag);

        /**
         * Its answer arrives at loadAgreeDealData as a String, apart from the detail bean.
         */
        void doAgreeDeal(HashMap<String, Object> params, String flag);
    }
}

/*
 * Declares the view and presenter for evaluating an order. It sends the evaluation and loads label
 * impressions for the user to pick.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.LabelImpressionsBean;

import java.util.HashMap;

public interface EvaluateOrderContract {

    interface View extends IBaseView {
        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();

        /**
         * Takes an int status, not text or a bean.
         */
        void loadEvaluateOrder(int status);

        void getLabelsResult(LabelImpressionsBean data);
    }

    interface Presenter extends IBasePresenter {

        void loadEvaluateOrder(HashMap<String, Object> params, String flag);

        /**
         * The map parameter here is named hashMap and the String hd, unlike the sibling call.
         */
        void getLabels(HashMap<String, Object> hashMap, String hd);
    }
}

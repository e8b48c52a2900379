/*
 * Declares the view and presenter for submitting a customer service evaluation, with progress,
 * failure and success callbacks.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface EvaluateCustomerServiceContract {

    interface View extends IBaseView {
        void showLoadFailMsg(String msg);

        void showProgress();

        void hideProgress();

        /**
         * Gets the message text after a successful submission.
         */
        void succeed(String message);

    }

    interface Presenter extends IBasePresenter {

        void submitEvaluate(HashMap<String, Object> params, String flag);
    }
}

/*
 * Declares the repair-status contract: the view gets progress hooks plus one callback per repair
 * outcome, and the presenter takes request parameters and a target URL.
 */
package com.callenix.autologin.checkrepairstatus.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface CheckRepairContract {

    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void repairSuccess(String msg);

        void repairing(String msg);

        void repairFail(String msg);

        void loadDataFail(String msg);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The caller supplies both the POST body map and the endpoint URL.
         */
        void loadCheckRepairStatus(HashMap<String, Object> params, String url);
    }
}

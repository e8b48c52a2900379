/*
 * Pairs a View and a Presenter for the appraisal request, both built on the base interfaces. The
 * presenter takes a parameter map plus an api string, and the view gets the result as a raw String
 * along with progress toggles and a failure message.
 */
package com.callenix.zuhaowan.ui.newgame.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;

import java.util.HashMap;

public interface AppraiseGameContract {
    interface View extends IBaseView {
        void doAppraise(String bean);
        void showProgress();
        void hideProgress();
        void loadFailMsg(String msg);
    }

    interface Presenter extends IBasePresenter {
        void loadAppraise(HashMap<String, Object> params, String api);
    }
}

/*
 * Declares the view and presenter pair for acting on a complaint. The presenter takes request
 * parameters plus a target URL to submit or withdraw, and the view gets a detail bean, an error or
 * a toast.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ComplainDetailBean;

import java.util.HashMap;

public interface ComplainActionContract {
    interface View extends IBaseView {
        void showActionDetail(ComplainDetailBean bean);

        void showActionError(String msg);

        void onStartLoading();

        void onFinishLoading();

        void showActionToast(String msg);
    }

    interface Presenter extends IBasePresenter {
        void submitComplain(HashMap<String,Object> params, String url);
        void withdrawComplain(HashMap<String,Object> params, String url);
    }
}

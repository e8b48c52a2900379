/*
 * Declares the view and presenter pair for loading one complaint's detail. The presenter takes
 * parameters and a URL, and the view is given either a ComplainDetailBean or an error message.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ComplainDetailBean;

import java.util.HashMap;

public interface ComplainDetailContract {
    interface View extends IBaseView {
        void showComplainDetail(ComplainDetailBean bean);

        void showComplainError(String msg);

        void onStartLoading();

        void onFinishLoading();
    }

    interface Presenter extends IBasePresenter {
        void loadComplainDetail(HashMap<String,Object> params, String url);
    }
}

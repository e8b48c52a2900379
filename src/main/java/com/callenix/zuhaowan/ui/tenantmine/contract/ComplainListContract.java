/*
 * Declares the view and presenter pair for a complaint list loaded three ways: first load, load
 * more and refresh. Each presenter call has a matching view method that receives a list of
 * ComplainBean.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ComplainBean;

import java.util.HashMap;
import java.util.List;

public interface ComplainListContract {
    interface View extends IBaseView {
        void showComplainList(List<ComplainBean> list);

        void showComplainMore(List<ComplainBean> list);

        void showComplainRefresh(List<ComplainBean> list);

        /**
         * One error callback serves all three load modes, and it carries only a message, not which
         * mode failed.
         */
        void showComplainError(String msg);

        void onStartLoading();

        void onFinishLoading();
    }

    interface Presenter extends IBasePresenter {
        void loadComplainList(HashMap<String,Object> params, String url);
        void loadComplainMore(HashMap<String,Object> params, String url);
        void loadComplainRefresh(HashMap<String,Object> params, String url);
    }
}

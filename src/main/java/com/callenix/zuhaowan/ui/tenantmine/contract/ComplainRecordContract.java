/*
 * Declares the view and presenter pair for complaint records, loaded as a first batch, a further
 * batch or a refresh. Each is delivered as a ComplainBean list through its own view method.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ComplainBean;

import java.util.HashMap;
import java.util.List;

public interface ComplainRecordContract {
    interface View extends IBaseView {
        void showRecordList(List<ComplainBean> list);

        void showRecordMore(List<ComplainBean> list);

        void showRecordRefresh(List<ComplainBean> list);

        /**
         * One error callback serves all three record load modes.
         */
        void showRecordError(String msg);

        void onStartLoading();

        void onFinishLoading();
    }

    interface Presenter extends IBasePresenter {
        void loadRecords(HashMap<String,Object> params, String url);
        void loadRecordsMore(HashMap<String,Object> params, String url);
        void loadRecordsRefresh(HashMap<String,Object> params, String url);
    }
}

/*
 * Declares the view and presenter for the user's complaint list in three modes: first load,
 * refresh and load-more. Each mode has a view callback that takes a List<ComplainBean>.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ComplainBean;

import java.util.HashMap;
import java.util.List;

public interface MyComplaintListContract {

    interface View extends IBaseView {

        /**
         * Failures in any mode go to the one showLoadFailMsg.
         */
        void loadTsData(List<ComplainBean> data);

        void showLoadFailMsg(String msg);

        void loadTsRefresh(List<ComplainBean> data);

        void loadTsMore(List<ComplainBean> data);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {
        /**
         * loadMore is a String sent with the map, named alike in all three calls.
         */
        void loadTsData(HashMap<String, Object> params, String loadMore);

        void loadTsDataRefresh(HashMap<String, Object> params, String loadMore);

        void loadTsDataMore(HashMap<String, Object> params, String loadMore);
    }
}

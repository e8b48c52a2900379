/*
 * Declares the view and presenter for a complaint list handled in three modes: first load, refresh
 * and load-more. Each request has a matching view callback that takes a List<ComplainBean>.
 */
package com.callenix.zuhaowan.ui.tenantmine.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.ComplainBean;

import java.util.HashMap;
import java.util.List;

public interface MyComplaintDealListContract {

    interface View extends IBaseView {

        /**
         * Each of the three list callbacks gets its own List<ComplainBean>.
         */
        void loadTsclData(List<ComplainBean> data);

        void showLoadFailMsg(String msg);

        void loadTsclRefresh(List<ComplainBean> data);

        void loadTsclMore(List<ComplainBean> data);

        void showProgress();

        void hideProgress();
    }

    interface Presenter extends IBasePresenter {
        /**
         * All three load calls share the same signature and differ only in which mode they stand
         * for.
         */
        void loadTsclData(HashMap<String, Object> params, String loadMore);

        void loadTsclDataRefresh(HashMap<String, Object> params, String loadMore);

        void loadTsclDataMore(HashMap<String, Object> params, String loadMore);
    }
}

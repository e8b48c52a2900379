/*
 * Declares two pairs of view and presenter interfaces for appraisal data. Each presenter takes a
 * parameter map and an endpoint URL to ask for a full list, a further page and a summary. Each
 * view gets RentAppraiseBean lists back along with start, end and error callbacks.
 */
package com.callenix.zuhaowan.ui.buy.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.RentAppraiseBean;

import java.util.HashMap;
import java.util.List;

public interface AppraiseContract {
    interface View extends IBaseView {
        void onRequestStart();

        void onAppraiseList(List<RentAppraiseBean> dataList);

        /**
         * Kept apart from onAppraiseList so an implementation can tell a further page from a first
         * load.
         */
        void onMoreAppraiseList(List<RentAppraiseBean> dataList);

        void onError(String msg);

        void onRequestEnd();

        void onAppraiseSummary(List<RentAppraiseBean> dataList);
    }

    interface Presenter extends IBasePresenter {

        void requestData(HashMap<String, Object> params, String apiUrl);

        void submitData(HashMap<String, Object> params, String apiUrl);

        void getAppraiseSummary(HashMap<String, Object> params, String apiUrl);
    }

    interface Presenter2 extends IBasePresenter {

        void loadAppraiseList(HashMap<String, Object> params, final String url);

        void loadMoreAppraiseList(HashMap<String, Object> params, String url);

        void loadAppraiseSummary(HashMap<String, Object> params, String url);
    }

    interface View2 extends IBaseView {

        void onLoadFailed(String msg);

        void onAppraiseListLoaded(List<RentAppraiseBean> list);

        void onMoreAppraisesLoaded(List<RentAppraiseBean> list);

        void onRequestStart();

        void onAppraiseSummaryLoaded(List<RentAppraiseBean> list);

        void onRequestEnd();
    }
}

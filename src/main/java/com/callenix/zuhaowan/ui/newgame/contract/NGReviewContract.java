/*
 * Splits the review screen into View callbacks and Presenter requests, each request taking a
 * parameter map and an api string. Review lists come back as NGReviewBean through separate
 * first-load and more-load callbacks, a detail comes back as NGCommentsBean, and praise, report,
 * delete and add actions come back as raw Strings.
 */
package com.callenix.zuhaowan.ui.newgame.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.NGCommentsBean;
import com.callenix.zuhaowan.bean.NGReviewBean;

import java.util.HashMap;

public interface NGReviewContract {
    interface View extends IBaseView {
        /**
         * doReview and doReviewMore carry the same bean type, so callers must tell a fresh list
         * apart from an appended page by which method is called.
         */
        void doReview(NGReviewBean data);
        void doReviewMore(NGReviewBean data);
        void doDetail(NGCommentsBean data);
        void doPraiseSuccess(String result);
        void doReportSuccess(String result);
        void doDel(String result);
        void doAddReview(String result);

        void showProgress();
        void hideProgress();
        void loadFailMsg(String msg);

    }

    interface Presenter extends IBasePresenter {
        void loadReview(HashMap<String, Object> params, String api);
        void loadReviewMore(HashMap<String, Object> params, String api);
        void loadDetail(HashMap<String, Object> params, String api);
        void loadPraise(HashMap<String, Object> params, String api);
        void loadReport(HashMap<String, Object> params, String api);
        void loadDel(HashMap<String, Object> params, String api);
        void loadaddReview(HashMap<String, Object> params, String api);
    }
}

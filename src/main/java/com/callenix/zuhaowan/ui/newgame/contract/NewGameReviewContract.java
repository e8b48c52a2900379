/*
 * Declares the view and presenter interfaces for game reviews and their comments. The presenter
 * loads reviews and comments, and it submits, likes, deletes, reports and replies to reviews. Each
 * call takes a parameter map and then a URL. Reviews reach the view as an NGReviewBean and
 * comments as an NGCommentsBean.
 */
package com.callenix.zuhaowan.ui.newgame.contract;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.base.ibase.IBaseView;
import com.callenix.zuhaowan.bean.NGCommentsBean;
import com.callenix.zuhaowan.bean.NGReviewBean;

import java.util.HashMap;

public interface NewGameReviewContract {
    interface ReviewView extends IBaseView {
        void showLoading();

        void showComments(NGCommentsBean bean);

        void showReview(NGReviewBean bean);

        void showError(String error);

        void hideLoading();

        void showReviewSaved(NGReviewBean bean);

        void showMessage(String message);

        /**
         * The like, delete and report outcomes reach the view only as strings. The only view
         * methods that take a bean are showComments, showReview and showReviewSaved.
         */
        void showLikeResult(String message);

        void showDeleteResult(String message);

        void showReportResult(String message);
    }

    interface ReviewPresenter extends IBasePresenter {
        void loadReviews(HashMap<String, Object> params, String url);

        void loadComments(HashMap<String, Object> params, String url);

        void submitReview(HashMap<String, Object> params, String url);

        void likeReview(HashMap<String, Object> params, String url);

        void deleteReview(HashMap<String, Object> params, String url);

        void reportReview(HashMap<String, Object> params, String url);

        /**
         * ReviewView has no method whose name matches reply. An implementation must decide which
         * existing view hook reports the outcome of a reply.
         */
        void replyReview(HashMap<String, Object> params, String url);
    }
}

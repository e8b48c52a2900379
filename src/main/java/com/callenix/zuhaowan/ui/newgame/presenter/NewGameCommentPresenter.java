/*
 * Binds a review screen's view to ReviewModel requests. Each public method hands its params and
 * time to one ReviewModel post method, together with an anonymous MyDFCallBack. That callback
 * shows loading on start and hides it on finish. A status of 1 goes to one success method on the
 * view, and any other status, or a failed request, goes to showError. The model comes from
 * createModel through createCommentModel, and every request method casts getModel() to ReviewModel
 * and getView() to ReviewView.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.NGCommentsBean;
import com.callenix.zuhaowan.bean.NGReviewBean;
import com.callenix.zuhaowan.ui.newgame.contract.NewGameReviewContract;
import com.callenix.zuhaowan.ui.newgame.model.ReviewModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * Holds no state of its own. Each call builds a fresh callback, so several requests can be in
 * flight at once, and each one reports to the same view independently.
 */
public class NewGameCommentPresenter extends BasePresenter implements NewGameReviewContract.ReviewPresenter {

    /**
     * The callbacks below cast getView() back to ReviewView on every event, so the view passed
     * here is the one they expect to find.
     */
    public NewGameCommentPresenter(NewGameReviewContract.ReviewView view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        // Delegates to createCommentModel so that a subclass can supply a different ReviewModel.
        // Because that hook returns ReviewModel, the (ReviewModel) casts in the request methods
        // stay valid. Overriding createModel directly with some other IBaseModel would make those
        // casts throw ClassCastException.
        return createCommentModel();
    }

    /**
     * Override point for the model. The return type keeps any replacement a ReviewModel or a
     * subclass of it.
     */
    protected ReviewModel createCommentModel() {
        return new ReviewModel();
    }


    /**
     * Fetches with postReviews and expects NGCommentsBean data. On success it calls showComments
     * with that data.
     */
    @Override
    public void loadReviews(HashMap<String, Object> params, String time) {
        ((ReviewModel) getModel()).postReviews(params, time, new MyDFCallBack<BaseResponse<NGCommentsBean>>() {
            @Override
            public void onSuccess(BaseResponse<NGCommentsBean> data) {
                // The type argument is erased at runtime, so a payload of another type is not
                // caught here, only later where getData() is used.
                handleResponse(data);
            }

            @Override
            public boolean parseStatus(BaseResponse parent) {
                // Returns true for any response without looking at it. The status check this
                // presenter acts on is the one in handleResponse.
                return true;
            }

            @Override
            public void onStart(Request request) {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).hideLoading();
            }

            // Status 1 is the only success value. For example, a response with status 0 and
            // message "x" reaches showError("x"), and its data is never read.
            public void handleResponse(BaseResponse<NGCommentsBean> parent) {
                if (parent.getStatus() == 1) {
                    ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showComments(parent.getData());
                } else {
                    ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showError(parent.getMessage());
                }
            }

            // The text shown is whatever ErrorResponese.toString() returns, not a server message.
            // Only the request itself failed here, so there is no body to read.
            @Override
            public void onError(ErrorResponese responese) {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showError(responese.toString());
            }
        });
    }


    /**
     * Fetches with postReviewComments and expects NGReviewBean data. On success it calls
     * showReview, not showComments, so the two load methods feed different view methods.
     */
    @Override
    public void loadComments(HashMap<String, Object> params, String time) {
        ((ReviewModel) getModel()).postReviewComments(params, time, new MyDFCallBack<BaseResponse<NGReviewBean>>() {
            @Override
            public void onSuccess(BaseResponse<NGReviewBean> data) {
                handleResponse(data);
            }

            @Override
            public boolean parseStatus(BaseResponse parent) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).hideLoading();
            }

            // Same status rule as loadReviews: 1 passes getData() to showReview, and anything else
            // passes getMessage() to showError.
            public void handleResponse(BaseResponse<NGReviewBean> parent) {
                if (parent.getStatus() == 1) {
                    ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showReview(parent.getData());
                } else {
                    ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showError(parent.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showError(responese.toString());
            }
        });
    }

    /**
     * Sends the review through postReviewSubmit. On success the NGReviewBean from the response
     * goes to showReviewSaved, so the view receives the saved object rather than a message.
     */
    @Override
    public void submitReview(HashMap<String, Object> params, String time) {
        ((ReviewModel) getModel()).postReviewSubmit(params, time, new MyDFCallBack<BaseResponse<NGReviewBean>>() {
            @Override
            public void onSuccess(BaseResponse<NGReviewBean> data) {
                handleResponse(data);
            }

            @Override
            public boolean parseStatus(BaseResponse parent) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).hideLoading();
            }

            public void handleResponse(BaseResponse<NGReviewBean> parent) {
                // getData() is forwarded as is. When the status is 1 but the body carries no data,
                // showReviewSaved gets whatever getData() returns.
                if (parent.getStatus() == 1) {
                    ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showReviewSaved(parent.getData());
                } else {
                    ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showError(parent.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showError(responese.toString());
            }
        });
    }

    /**
     * The response is typed BaseResponse<String>, but success forwards getMessage() to
     * showLikeResult, not getData(). Any string payload goes unread.
     */
    @Override
    public void likeReview(HashMap<String, Object> params, String time) {
        ((ReviewModel) getModel()).postReviewLike(params, time, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public boolean parseStatus(BaseResponse parent) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).hideLoading();
            }

            public void handleResponse(BaseResponse<String> parent) {
                // On both branches the view receives the server message. Only the target method
                // differs: showLikeResult for status 1, showError otherwise.
                if (parent.getStatus() == 1) {
                    ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showLikeResult(parent.getMessage());
                } else {
                    ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showError(parent.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showError(responese.toString());
            }
        });
    }

    /**
     * Calls postReviewDelete. Success is reported through the generic showMessage, the same view
     * method replyReview uses.
     */
    @Override
    public void deleteReview(HashMap<String, Object> params, String time) {
        ((ReviewModel) getModel()).postReviewDelete(params, time, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public boolean parseStatus(BaseResponse parent) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).hideLoading();
            }

            public void handleResponse(BaseResponse<String> parent) {
                // Because delete and reply both end in showMessage with the server's text, the
                // view cannot tell which of the two actions the message belongs to unless it
                // tracks that itself.
                if (parent.getStatus() == 1) {
                    ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showMessage(parent.getMessage());
                } else {
                    ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showError(parent.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showError(responese.toString());
            }
        });
    }


    /**
     * Calls postReviewReport. The success message goes to showReportResult, a method used by no
     * other request here.
     */
    @Override
    public void reportReview(HashMap<String, Object> params, String time) {
        ((ReviewModel) getModel()).postReviewReport(params, time, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public boolean parseStatus(BaseResponse parent) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).hideLoading();
            }

            public void handleResponse(BaseResponse<String> parent) {
                // As with likes, a status of 1 yields getMessage() rather than getData(). Any
                // other status sends the same message field to showError.
                if (parent.getStatus() == 1) {
                    ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showReportResult(parent.getMessage());
                } else {
                    ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showError(parent.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showError(responese.toString());
            }
        });
    }


    /**
     * Calls postReviewReply, and its outcome reaches the view only as a message string. No reply
     * object is passed back, so showing the new reply is left to the view.
     */
    @Override
    public void replyReview(HashMap<String, Object> params, String time) {
        ((ReviewModel) getModel()).postReviewReply(params, time, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public boolean parseStatus(BaseResponse parent) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).hideLoading();
            }

            public void handleResponse(BaseResponse<String> parent) {
                if (parent.getStatus() == 1) {
                    ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showMessage(parent.getMessage());
                } else {
                    ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showError(parent.getMessage());
                }
            }

            // All seven callbacks handle a failed request the same way, and onFinish still hides
            // loading afterwards.
            @Override
            public void onError(ErrorResponese responese) {
                ((NewGameReviewContract.ReviewView) NewGameCommentPresenter.this.getView()).showError(responese.toString());
            }
        });
    }

}

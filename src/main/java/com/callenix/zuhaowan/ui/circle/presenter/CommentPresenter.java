/*
 * Handles the replies under a comment: loading them, posting one, and liking, unliking, deleting
 * and reporting one. Each method passes a URL and parameter map supplied by the caller to a
 * CommentReplyModel request method, with its own anonymous callback. Every method first checks
 * that getModel() is non-null. Each callback shows loading on start, hides it on finish, and sends
 * error text to the view's onDeleted. The two calls that return a CommentCommentBean use
 * DFCallBack with a parseStatus check. The four action calls use MyDFCallBack with a string
 * response and branch on its status.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.CommentCommentBean;
import com.callenix.zuhaowan.ui.circle.contract.CommentReplyContract;
import com.callenix.zuhaowan.ui.circle.model.CommentReplyModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class CommentPresenter extends BasePresenter implements CommentReplyContract.Presenter {
    @Override
    protected IBaseModel createModel() {
        // A subclass may override createCommentModel, but every request method casts getModel() to
        // CommentReplyModel, so the override must return that type or a ClassCastException
        // follows.
        return createCommentModel();
    }

    public CommentPresenter(CommentReplyContract.View view) {
        super(view);
    }

    protected CommentReplyModel createCommentModel() {
        return new CommentReplyModel();
    }

    @Override
    public void loadReplies(String url, Map<String, Object> params) {
        // When getModel() returns null the request is never sent and no view method is called, so
        // the view gets neither a loading indicator nor an error.
        if (getModel() != null) {
            ((CommentReplyModel) getModel()).request(url, params, new DFCallBack<CommentCommentBean>() {

                @Override
                public void onSuccess(CommentCommentBean object) {
                    handleReplies((CommentCommentBean) object);
                }

                @Override
                public void onStart(Request request) {
                    // Unlike the MyDFCallBack callbacks further down, onStart and onFinish here do
                    // not call the super implementation; only the view's loading state changes.
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).showLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {

                    // parseStatus treats only status 1 as success. For any other status, such as
                    // 0, it shows the server message through showToastMsg and returns false to the
                    // DFCallBack base.
                    boolean isSuccess = true;

                    if (response.getStatus() != 1) {
                        isSuccess = false;
                        if (getView() != null) {
                            ((CommentReplyContract.View) getView()).showToastMsg(response.getMessage());
                        }
                    }

                    return isSuccess;
                }

                public void handleReplies(CommentCommentBean object) {
                    // Logs the bean's toString under a fixed error-level tag, then hands the same
                    // object to showReplies.
                    Log.e("更新信息:",object.toString());
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).showReplies(object);
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {

                    // Errors reach onDeleted as the error object's toString, the same view method
                    // the action calls use for their failures.
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).onDeleted(responese.toString());
                    }

                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).hideLoading();
                    }
                }

            });
        }


    }

    @Override
    public void postReply(String url, Map<String, Object> params) {
        // postReply differs from loadReplies only in the view method reached on success:
        // showNewReply instead of showReplies. Status checking and error routing are the same.
        if (getModel() != null) {
            ((CommentReplyModel) getModel()).request(url, params, new DFCallBack<CommentCommentBean>() {

                @Override
                public void onSuccess(CommentCommentBean object) {
                    handleNewReply((CommentCommentBean) object);
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).showLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {

                    // isSuccess starts true and flips only on a status other than 1, so a status-1
                    // response with an empty message still counts as success.
                    boolean isSuccess = true;

                    if (response.getStatus() != 1) {
                        isSuccess = false;
                        if (getView() != null) {
                            ((CommentReplyContract.View) getView()).showToastMsg(response.getMessage());
                        }
                    }

                    return isSuccess;
                }

                // handleNewReply is a plain method on the anonymous callback that only onSuccess
                // calls. It is not part of the DFCallBack contract.
                public void handleNewReply(CommentCommentBean object) {
                    Log.e("更新信息:",object.toString());
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).showNewReply(object);
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {

                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).onDeleted(responese.toString());
                    }

                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).hideLoading();
                    }
                }

            });
        }


    }

    @Override
    public void likeReply(String url, Map<String, Object> param) {
        // likeReply calls the model's requestLike with a MyDFCallBack typed on
        // BaseResponse<String>, so the status is read inside handleResponse rather than in a
        // parseStatus override.
        if (getModel() != null) {
            ((CommentReplyModel) getModel()).requestLike(url, param, new MyDFCallBack<BaseResponse<String>>() {


                @Override
                public void onSuccess(BaseResponse<String> object) {
                    handleResponse(object);
                }

                @Override
                public void onStart(Request request) {
                    // The base onStart runs before the view's showLoading, and onFinish likewise
                    // runs the base onFinish before hideLoading.
                    super.onStart(request);
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).hideLoading();
                    }
                }

                public void handleResponse(BaseResponse<String> object) {
                    Log.e("更新信息:",object.toString());
                    // Status 1 sends the message to showError. Any other status, such as 0, sends
                    // it to onDeleted.
                    if (object.getStatus() == 1) {

                        if (getView() != null) {
                            ((CommentReplyContract.View) getView()).showError(object.getMessage());
                        }

                    } else {

                        if (getView() != null) {
                            ((CommentReplyContract.View) getView()).onDeleted(object.getMessage());
                        }

                    }

                }

                @Override
                public void onError(ErrorResponese responese) {
                    // The error reaches the view as its toString text, not as a structured value.
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).onDeleted(responese.toString());
                    }

                }

            });
        }

    }

    @Override
    public void unlikeReply(String url, Map<String, Object> param) {
        // unlikeReply follows likeReply step for step, except that on status 1 it shows the
        // message through showToast.
        if (getModel() != null) {
            ((CommentReplyModel) getModel()).requestUnlike(url, param, new MyDFCallBack<BaseResponse<String>>() {

                @Override
                public void onSuccess(BaseResponse<String> object) {
                    handleResponse(object);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).hideLoading();
                    }
                }

                public void handleResponse(BaseResponse<String> object) {
                    Log.e("更新信息:",object.toString());
                    // Only an exact status of 1 reaches showToast; every other status value goes
                    // to onDeleted.
                    if (object.getStatus() == 1) {

                        if (getView() != null) {
                            ((CommentReplyContract.View) getView()).showToast(object.getMessage());
                        }

                    } else {

                        if (getView() != null) {
                            ((CommentReplyContract.View) getView()).onDeleted(object.getMessage());
                        }

                    }

                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).onDeleted(responese.toString());
                    }

                }

            });
        }
    }

    @Override
    public void deleteReply(String url, Map<String, Object> param) {
        // deleteReply calls requestDelete. On status 1 its message is passed to the view's onLiked
        // callback, and on any other status to onDeleted.
        if (getModel() != null) {
            ((CommentReplyModel) getModel()).requestDelete(url, param, new MyDFCallBack<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> o) {
                    handleResponse(o);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).hideLoading();
                    }
                }

                public void handleResponse(BaseResponse<String> object) {
                    Log.e("更新信息:",object.toString());
                    // In both branches the view receives the message string, not the data field.
                    if (object.getStatus() == 1) {

                        if (getView() != null) {
                            ((CommentReplyContract.View) getView()).onLiked(object.getMessage());
                        }

                    } else {

                        if (getView() != null) {
                            ((CommentReplyContract.View) getView()).onDeleted(object.getMessage());
                        }

                    }

                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).onDeleted(responese.toString());
                    }

                }

            });


        }

    }

    @Override
    public void reportReply(String url, Map<String, Object> param) {
        // reportReply calls requestReport. Status 1 forwards the message to onUnliked, and any
        // other status to onDeleted.
        if (getModel() != null) {
            ((CommentReplyModel) getModel()).requestReport(url, param, new MyDFCallBack<BaseResponse<String>>() {

                @Override
                public void onSuccess(BaseResponse<String> object) {
                    handleResponse(object);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).hideLoading();
                    }
                }

                public void handleResponse(BaseResponse<String> object) {
                    Log.e("更新信息:",object.toString());
                    // As in the other action calls, the response is logged before the status
                    // check, so the log records failed statuses too.
                    if (object.getStatus() == 1) {

                        if (getView() != null) {
                            ((CommentReplyContract.View) getView()).onUnliked(object.getMessage());
                        }

                    } else {

                        if (getView() != null) {
                            ((CommentReplyContract.View) getView()).onDeleted(object.getMessage());
                        }

                    }

                }

                @Override
                public void onError(ErrorResponese responese) {
                    // In every request in this class, onError goes to onDeleted, so a view must
                    // handle error text there no matter which action failed.
                    if (getView() != null) {
                        ((CommentReplyContract.View) getView()).onDeleted(responese.toString());
                    }

                }

            });
        }
    }
}

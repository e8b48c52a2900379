/*
 * Runs two network calls for submitting a review against one DlCommentUserModel:
 * requestUserComment fetches a DlCommentUserBean to display, and requestCommentAction posts the
 * review itself. createModel delegates to createCommentModel, and both request methods cast
 * getModel() back to DlCommentUserModel. Each call builds its own callback that shows loading on
 * start, hides it on finish, sends errors to showResult and routes the response by status. A view
 * call is skipped whenever getView() returns null, so late callbacks are harmless.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.DlCommentUserBean;
import com.callenix.zuhaowan.ui.mydl.contract.DlCommentUserContract;
import com.callenix.zuhaowan.ui.mydl.model.DlCommentUserModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 发起评价
 */

public class CommentPresenter extends BasePresenter implements DlCommentUserContract.Presenter {
    public CommentPresenter(DlCommentUserContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return createCommentModel();
    }

    /**
     * Overrides must still return a DlCommentUserModel, because both request methods cast the
     * model to that type.
     */
    protected DlCommentUserModel createCommentModel() {
        return new DlCommentUserModel();
    }

    /**
     * The result arrives asynchronously: status 1 passes the bean from getData to showCommentUser,
     * and any other status shows the server message. Unlike the callback in requestCommentAction,
     * this one does not override parseStatus, so MyDFCallBack's own handling of it applies here.
     */
    @Override
    public void requestUserComment(HashMap<String, Object> params, String url) {
        ((DlCommentUserModel) getModel()).getUserComment(params, url, new MyDFCallBack<BaseResponse<DlCommentUserBean>>() {
            @Override
            public void onSuccess(BaseResponse<DlCommentUserBean> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((DlCommentUserContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((DlCommentUserContract.View) getView()).hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                // The early return keeps an error from being sent to a null view.
                if (getView() == null) return;
                ((DlCommentUserContract.View) getView()).showResult(err.toString());
            }


            public void handleResponse(BaseResponse<DlCommentUserBean> response) {
                if (getView() == null) return;
                // getData() is forwarded as it is, so a status-1 response that carries no bean
                // reaches showCommentUser with null.
                if (response.getStatus() == 1) {
                    ((DlCommentUserContract.View) getView()).showCommentUser(response.getData());
                } else {
                    ((DlCommentUserContract.View) getView()).showResult(response.getMessage());
                }
            }
        });
    }

    /**
     * Posts the review fields held in params to url; the outcome is reported only through the view
     * calls in the callback below.
     */
    @Override
    public void requestCommentAction(HashMap<String, Object> params, String url) {
        ((DlCommentUserModel) getModel()).postCommentAction(params, url, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((DlCommentUserContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((DlCommentUserContract.View) getView()).hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                if (getView() == null) return;
                ((DlCommentUserContract.View) getView()).showResult(err.toString());
            }

            // Returns true for every response, which leaves the status check to handleResponse.
            @Override
            public boolean parseStatus(BaseResponse object) {
                return true;
            }

            public void handleResponse(BaseResponse<Object> response) {
                if (getView() == null) return;
                // Status 1 shows a fixed short text through showError; any other status sends the
                // server message to showResult.
                if (response.getStatus() == 1) {
                    ((DlCommentUserContract.View) getView()).showError("评价");
                } else {
                    ((DlCommentUserContract.View) getView()).showResult(response.getMessage());
                }
            }
        });
    }
}

/*
 * Sends two topic requests through a CircleTopicModel and maps their results onto the
 * CircleTopicContract view. loadTopic and loadTopicPosts each pass the URL and parameters to their
 * own model call, with an anonymous MyDFCallBack whose parseStatus returns true. That leaves the
 * status split to handleResponse. Both show loading on start and hide it on finish without calling
 * the super implementations, and both send onError text to showTopicPosts. They differ only on
 * status 1: loadTopic shows a fixed text through showError, while loadTopicPosts shows the server
 * message as a toast.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.contract.CircleTopicContract;
import com.callenix.zuhaowan.ui.circle.model.CircleTopicModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class CommentSubmitPresenter extends BasePresenter implements CircleTopicContract.Presenter {
    @Override
    protected IBaseModel createModel() {
        // Both request methods cast getModel() to CircleTopicModel, so an override of
        // createCommentSubmitModel that returns another model type fails with ClassCastException
        // on the first request.
        return createCommentSubmitModel();
    }

    public CommentSubmitPresenter(CircleTopicContract.View view) {
        super(view);
    }


    protected CircleTopicModel createCommentSubmitModel() {
        return new CircleTopicModel();
    }

    @Override
    public void loadTopic(String url, HashMap<String, Object> params) {

        ((CircleTopicModel) getModel()).requestTopic(url, params, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> object) {
                handleResponse(object);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Returning true whatever the status means the base callback is never told the
                // status failed, so handleResponse does all the branching itself.
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((CircleTopicContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CircleTopicContract.View) getView()).hideLoading();
                }
            }

            public void handleResponse(BaseResponse<Object> object) {
                // getView() is null-checked here and in onError, so nothing is shown once the
                // view has been detached. Status 1 shows the fixed text through
                // showError. Any other status passes the server message to showTopicPosts.
                if (getView() == null) {
                    return;
                }
                if (object.getStatus() == 1) {
                    ((CircleTopicContract.View) getView()).showError("评论成功");
                } else {
                    ((CircleTopicContract.View) getView()).showTopicPosts(object.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() == null) {
                    return;
                }
                ((CircleTopicContract.View) getView()).showTopicPosts(responese.toString());
            }

        });

    }

    @Override
    public void loadTopicPosts(String url, HashMap<String, Object> params) {
        ((CircleTopicModel) getModel()).requestTopicPosts(url, params, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> object) {
                handleResponse(object);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // As in loadTopic, no status is rejected here.
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((CircleTopicContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CircleTopicContract.View) getView()).hideLoading();
                }
            }

            public void handleResponse(BaseResponse<Object> object) {
                if (getView() == null) {
                    return;
                }
                // For a status of 0, say, the server message lands in showTopicPosts, the same
                // method that receives error text in onError.
                if (object.getStatus() == 1) {
                    ((CircleTopicContract.View) getView()).showToast(object.getMessage());
                } else {
                    ((CircleTopicContract.View) getView()).showTopicPosts(object.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() == null) {
                    return;
                }
                ((CircleTopicContract.View) getView()).showTopicPosts(responese.toString());
            }

        });
    }
}

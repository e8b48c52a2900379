/*
 * Links the circle post screen to CirclePostModel. Each public method passes the token and
 * parameter map to one model request, together with an anonymous MyDFCallBack that reports back to
 * a CirPostContract.View2. Every callback shows loading in onStart and hides it in onFinish, and
 * it sends an error's text to onDeleted. On success it branches on the response status: 1 leads to
 * a call specific to that method, and other statuses lead to onDeleted with the server message.
 * The only state is the view and model held by BasePresenter, and nothing here makes one request
 * wait for another.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CirCommentsBean;
import com.callenix.zuhaowan.bean.CirPostBean;
import com.callenix.zuhaowan.ui.circle.contract.CirPostContract;
import com.callenix.zuhaowan.ui.circle.model.CirclePostModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * 帖子，控制器
 */
public class CirclePostPresenter extends BasePresenter implements CirPostContract.Presenter2 {
    /**
     * The view is typed View2 here, which matches the cast that every callback applies to
     * getView() before calling screen methods.
     */
    public CirclePostPresenter(CirPostContract.View2 view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        // This is the only place in this class that supplies a model, and it goes through the
        // overridable factory below.
        return newCirclePostModel();
    }

    /**
     * This is separate from createModel so a subclass can supply another model. Each request casts
     * getModel() to CirclePostModel, so any replacement must still be one.
     */
    protected CirclePostModel newCirclePostModel() {
        return new CirclePostModel();
    }

    /**
     * Sends the map through the model's post request. A status-1 reply hands the CirPostBean in
     * data to showPostDetail.
     */
    @Override
    public void loadPostDetail(String token, HashMap<String, Object> map) {
        ((CirclePostModel) getModel()).post(token, map, new MyDFCallBack<BaseResponse<CirPostBean>>() {
            // Routes the typed reply into handleResponse, so the status branch for this request
            // lives in one method.
            @Override
            public void onSuccess(BaseResponse<CirPostBean> call) {
                //解析自己的Bean
                BaseResponse<CirPostBean> response = (BaseResponse<CirPostBean>) call;
                handleResponse(response);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Returns true for every response without reading it. The status is examined in
                // handleResponse instead.
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                // A failed request also ends in onDeleted, with the error object's toString text
                // instead of a server message. The view therefore gets the same call for transport
                // failures and for rejected replies.
                if (getView() != null) ((CirPostContract.View2) getView()).onDeleted(responese.toString());
            }

            @Override
            public void onStart(Request request) {
                // Every callback checks getView() for null, so a reply that arrives after the view
                // has detached is dropped instead of being delivered to a missing view.
                if (getView() != null) ((CirPostContract.View2) getView()).showLoading14();
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator shown by showLoading14 in onStart, whatever the
                // outcome.
                if (getView() != null) ((CirPostContract.View2) getView()).hideLoading14();
            }

            // For example, status 1 with a post in data calls showPostDetail with that post, while
            // status 0 with message m calls onDeleted(m).
            public void handleResponse(BaseResponse<CirPostBean> response) {
                if (getView() == null) return;
                if (response.getStatus() == 1) {
                    ((CirPostContract.View2) getView()).showPostDetail(response.getData());
                } else {
                    ((CirPostContract.View2) getView()).onDeleted(response.getMessage());
                }
            }
        });
    }

    /**
     * Uses the model's postSecond request. The reply's data is typed Object and never read, so
     * only status and message matter.
     */
    @Override
    public void likePost(String token, HashMap<String, Object> map) {
        ((CirclePostModel) getModel()).postSecond(token, map, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> call) {
                //解析自己的Bean
                handleResponse(call);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Same as the other requests: true is returned regardless of the reply.
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Transport errors reach onDeleted with the error's string form, as in every
                // request here.
                if (getView() != null) ((CirPostContract.View2) getView()).onDeleted(responese.toString());
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) ((CirPostContract.View2) getView()).showLoading14();
            }

            @Override
            public void onFinish() {
                if (getView() != null) ((CirPostContract.View2) getView()).hideLoading14();
            }

            // Decides what the screen shows once a reply has arrived.
            public void handleResponse(BaseResponse<Object> response) {
                if (getView() == null) return;
                // Status 1 shows the fixed text 评论成功 through showError rather than the server
                // message. Any other status passes the message to onDeleted.
                if (response.getStatus() == 1) {
                    ((CirPostContract.View2) getView()).showError("评论成功");
                } else {
                    ((CirPostContract.View2) getView()).onDeleted(response.getMessage());
                }
            }
        });
    }

    /**
     * Uses the model's postThird request. This is the only handler here with three outcomes
     * instead of two.
     */
    @Override
    public void unlikePost(String token, HashMap<String, Object> map) {
        ((CirclePostModel) getModel()).postThird(token, map, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> call) {
                //解析自己的Bean
                handleResponse(call);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) ((CirPostContract.View2) getView()).onDeleted(responese.toString());
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) ((CirPostContract.View2) getView()).showLoading14();
            }

            @Override
            public void onFinish() {
                if (getView() != null) ((CirPostContract.View2) getView()).hideLoading14();
            }

            public void handleResponse(BaseResponse<Object> response) {
                if (getView() == null) return;
                // Status 1 toasts the server message and status 2 calls onLiked with it. Anything
                // else, for example 0 or 3, goes to onDeleted.
                if (response.getStatus() == 1) {
                    ((CirPostContract.View2) getView()).showToast(response.getMessage());
                } else if (response.getStatus() == 2) {
                    ((CirPostContract.View2) getView()).onLiked(response.getMessage());
                } else {
                    ((CirPostContract.View2) getView()).onDeleted(response.getMessage());
                }
            }
        });
    }

    /**
     * Uses the model's postFourth request. On status 1 the server message goes to onUnliked.
     */
    @Override
    public void collectPost(String token, HashMap<String, Object> map) {
        ((CirclePostModel) getModel()).postFourth(token, map, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> call) {
                //解析自己的Bean
                handleResponse(call);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // The reply is accepted unconditionally here, and the branching happens in
                // handleResponse.
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) ((CirPostContract.View2) getView()).onDeleted(responese.toString());
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) ((CirPostContract.View2) getView()).showLoading14();
            }

            @Override
            public void onFinish() {
                if (getView() != null) ((CirPostContract.View2) getView()).hideLoading14();
            }

            public void handleResponse(BaseResponse<Object> response) {
                if (getView() == null) return;
                // Only status 1 counts as success. Any other value, including 2, goes to
                // onDeleted, unlike in unlikePost.
                if (response.getStatus() == 1) {
                    ((CirPostContract.View2) getView()).onUnliked(response.getMessage());
                } else {
                    ((CirPostContract.View2) getView()).onDeleted(response.getMessage());
                }
            }
        });

    }

    /**
     * Uses the model's postFifth request, whose reply carries a CirCommentsBean in data.
     */
    @Override
    public void uncollectPost(String token, HashMap<String, Object> map) {
        ((CirclePostModel) getModel()).postFifth(token, map, new MyDFCallBack<BaseResponse<CirCommentsBean>>() {
            @Override
            public void onSuccess(BaseResponse<CirCommentsBean> call) {
                //解析自己的Bean
                handleResponse(call);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // True for every reply, so the status check below decides the outcome.
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) ((CirPostContract.View2) getView()).onDeleted(responese.toString());
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) ((CirPostContract.View2) getView()).showLoading14();
            }

            @Override
            public void onFinish() {
                if (getView() != null) ((CirPostContract.View2) getView()).hideLoading14();
            }

            public void handleResponse(BaseResponse<CirCommentsBean> response) {
                if (getView() == null) return;
                // Status 1 passes the comments and true to showComments. deletePost makes the same
                // call with false, and that flag is the only difference in how the two treat a
                // successful reply.
                if (response.getStatus() == 1) {
                    ((CirPostContract.View2) getView()).showComments(response.getData(), true);
                } else {
                    ((CirPostContract.View2) getView()).onDeleted(response.getMessage());
                }
            }
        });
    }

    /**
     * Uses the model's postSixth request. It also expects a CirCommentsBean in data.
     */
    @Override
    public void deletePost(String token, HashMap<String, Object> map) {
        ((CirclePostModel) getModel()).postSixth(token, map, new MyDFCallBack<BaseResponse<CirCommentsBean>>() {
            @Override
            public void onSuccess(BaseResponse<CirCommentsBean> call) {
                //解析自己的Bean
                handleResponse(call);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) ((CirPostContract.View2) getView()).onDeleted(responese.toString());
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) ((CirPostContract.View2) getView()).showLoading14();
            }

            @Override
            public void onFinish() {
                if (getView() != null) ((CirPostContract.View2) getView()).hideLoading14();
            }

            public void handleResponse(BaseResponse<CirCommentsBean> response) {
                if (getView() == null) return;
                // On status 1 the comments go to showComments with false as the second argument.
                // Other statuses send the message to onDeleted.
                if (response.getStatus() == 1) {
                    ((CirPostContract.View2) getView()).showComments(response.getData(), false);
                } else {
                    ((CirPostContract.View2) getView()).onDeleted(response.getMessage());
                }
            }
        });
    }

    /**
     * Uses the model's postSeventh request. On status 1 the server message goes to onCollected.
     */
    @Override
    public void reportPost(String token, HashMap<String, Object> map) {
        ((CirclePostModel) getModel()).postSeventh(token, map, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> call) {
                //解析自己的Bean
                handleResponse(call);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Errors follow the common path to onDeleted with the error's text.
                if (getView() != null) ((CirPostContract.View2) getView()).onDeleted(responese.toString());
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) ((CirPostContract.View2) getView()).showLoading14();
            }

            @Override
            public void onFinish() {
                if (getView() != null) ((CirPostContract.View2) getView()).hideLoading14();
            }

            public void handleResponse(BaseResponse<Object> response) {
                if (getView() == null) return;
                // Status 1 passes the server message to onCollected, and any other status passes
                // it to onDeleted.
                if (response.getStatus() == 1) {
                    ((CirPostContract.View2) getView()).onCollected(response.getMessage());
                } else {
                    ((CirPostContract.View2) getView()).onDeleted(response.getMessage());
                }
            }
        });

    }

    //map参数
    @Override
    public void loadPostDetailMap(String token, Map<String, Object> map) {
        ((CirclePostModel) getModel()).post(token, map, new MyDFCallBack<BaseResponse<Object>>() {
            // This request takes a plain Map rather than a HashMap. It does not override
            // parseStatus, so the base callback's default applies. Like the other requests it
            // checks getView() for null.
            @Override
            public void onSuccess(BaseResponse<Object> call) {
                //解析自己的Bean
                handleResponse(call);
            }

            // Errors go to onDeleted with the error's string form, as in the HashMap-based
            // requests.
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) ((CirPostContract.View2) getView()).onDeleted(responese.toString());
            }

            @Override
            public void onStart(Request request) {
                // Unlike the other callbacks, onStart here runs the base class version before
                // showing the view's loading indicator.
                super.onStart(request);
                if (getView() != null) ((CirPostContract.View2) getView()).showLoading14();
            }

            @Override
            public void onFinish() {
                // The base onFinish also runs first, before the loading indicator is hidden,
                // matching onStart above.
                super.onFinish();
                if (getView() != null) ((CirPostContract.View2) getView()).hideLoading14();
            }

            public void handleResponse(BaseResponse<Object> response) {
                // Writes the whole response to the log at error level before the view check, so
                // the entry is logged even when no view is attached.
                Log.e("更新信息:", response.toString());
                if (getView() == null) return;
                // On status 1 the view receives the string form of data, not the message field.
                // Other statuses send the message to onDeleted, as in every request.
                if (response.getStatus() == 1) {
                    ((CirPostContract.View2) getView()).onUncollected(response.getData().toString());
                } else {
                    ((CirPostContract.View2) getView()).onDeleted(response.getMessage());
                }
            }
        });

    }
}

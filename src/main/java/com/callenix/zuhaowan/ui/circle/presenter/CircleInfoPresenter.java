/*
 * Forwards each contract method to one CircleInfoModel request and turns the reply into calls on
 * CircleCommentContract.View. DFCallBack requests deliver a parsed bean or list and reject any
 * status other than 1 in parseStatus. MyDFCallBack requests deliver the whole BaseResponse<String>
 * and branch on its status inside onSuccess. The model and view kept by BasePresenter are the only
 * shared state, and every view call first checks getView() for null. MyDFCallBack requests show
 * the loading indicator in onStart and hide it in onFinish, while DFCallBack requests only hide
 * it.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.CircleCommentBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleUserBean;
import com.callenix.zuhaowan.ui.circle.bean.GameCircleBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleCommentContract;
import com.callenix.zuhaowan.ui.circle.model.CircleInfoModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

/**
 * Every request method follows one pattern: cast getModel() to CircleInfoModel, start one request,
 * and let an anonymous callback translate the reply into view calls. The presenter declares no
 * fields of its own.
 */
public class CircleInfoPresenter extends BasePresenter implements CircleCommentContract.Presenter {

    /**
     * Passes the view up to BasePresenter; the callbacks below reach it only through getView(),
     * cast to CircleCommentContract.View.
     */
    public CircleInfoPresenter(CircleCommentContract.View view) {
        super(view);
    }

    /**
     * createModel delegates to buildModel, so a subclass can supply a different model by
     * overriding buildModel alone.
     */
    @Override
    protected IBaseModel createModel() {
        return buildModel();
    }

    /**
     * The declared return type CircleInfoModel matches the cast to CircleInfoModel that every
     * request method applies to getModel().
     */
    protected CircleInfoModel buildModel() {
        return new CircleInfoModel();
    }

    /**
     * Fetches a GameCircleBean through the model's loadGameCircle and passes it to showGameCircle.
     * A rejected status and a transport error both reach the view through onCommentReported, not
     * through a toast.
     */
    @Override
    public void loadComments(String url, Map<String, Object> mapParam) {
        ((CircleInfoModel) getModel()).loadGameCircle(url, mapParam, new DFCallBack<GameCircleBean>() {
            // Left empty, so this request shows no loading indicator, even though onFinish hides
            // one.
            @Override
            public void onStart(Request request) {
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 is the only accepted value. For example, status 0 sends the server
                // message to onCommentReported and returns false, while status 1 returns true with
                // no view call.
                if (response.getStatus() != 1) {
                    // The null check comes before the message is read, so a rejected response with
                    // no view attached only returns false.
                    if (getView() != null) {
                        ((CircleCommentContract.View) getView()).onCommentReported(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(GameCircleBean data) {
                // handleGameCircle is a plain method on this anonymous callback, not an override,
                // so it is reached only from this onSuccess.
                handleGameCircle((GameCircleBean) data);
            }

            public void handleGameCircle(GameCircleBean bean) {
                if (getView() != null) {
                    ((CircleCommentContract.View) getView()).showGameCircle(bean);
                }
            }

            // The error is reported through its toString() text. The MyDFCallBack requests further
            // down use getMessage() instead.
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((CircleCommentContract.View) getView()).onCommentReported(responese.toString());
                }
            }

            // Hides the loading indicator and makes no other view call; the same onFinish body
            // appears in every DFCallBack here.
            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CircleCommentContract.View) getView()).hideLoading();
                }
            }
        });
    }

    /**
     * Runs the model's loadComments request and shows the returned CircleCommentBean list with
     * showComments. A status other than 1 becomes showToastMsg with the server message, and a
     * transport error becomes onCommentReported.
     */
    @Override
    public void postComment(String url, Map<String, Object> mapParam) {
        ((CircleInfoModel) getModel()).loadComments(url, mapParam, new DFCallBack<List<CircleCommentBean>>() {
            // Empty like the other DFCallBack onStart bodies, so no loading indicator appears
            // before the request.
            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Applies the same status-1 rule as loadComments, but the rejection message goes
                // to showToastMsg instead of onCommentReported.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((CircleCommentContract.View) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<CircleCommentBean> data) {
                handleComments((List<CircleCommentBean>) data);
            }

            // Logs the whole list at error level through list.toString() on every success, then
            // hands the same list to the view.
            public void handleComments(List<CircleCommentBean> list) {
                Log.e("更新信息:", list.toString());
                if (getView() != null) {
                    ((CircleCommentContract.View) getView()).showComments(list);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((CircleCommentContract.View) getView()).onCommentReported(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CircleCommentContract.View) getView()).hideLoading();
                }
            }
        });
    }

    /**
     * Uses the same model call, loadComments, and the same status and error routes as postComment.
     * The only difference is that a successful list goes to showMoreComments instead of
     * showComments.
     */
    @Override
    public void deleteComment(String url, Map<String, Object> mapParam) {
        ((CircleInfoModel) getModel()).loadComments(url, mapParam, new DFCallBack<List<CircleCommentBean>>() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 is the only accepted value; any other status shows the server message
                // with showToastMsg and returns false.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((CircleCommentContract.View) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<CircleCommentBean> data) {
                handleComments((List<CircleCommentBean>) data);
            }

            public void handleComments(List<CircleCommentBean> list) {
                Log.e("更新信息:", list.toString());
                if (getView() != null) {
                    ((CircleCommentContract.View) getView()).showMoreComments(list);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((CircleCommentContract.View) getView()).onCommentReported(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CircleCommentContract.View) getView()).hideLoading();
                }
            }
        });
    }

    /**
     * Runs the model's loadCircleUsers request and hands the CircleUserBean list to
     * showCommentUsers. Rejected statuses and transport errors take the same showToastMsg and
     * onCommentReported routes as postComment.
     */
    @Override
    public void likeComment(String url, Map<String, Object> mapParam) {
        ((CircleInfoModel) getModel()).loadCircleUsers(url, mapParam, new DFCallBack<List<CircleUserBean>>() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((CircleCommentContract.View) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<CircleUserBean> data) {
                handleUsers((List<CircleUserBean>) data);
            }

            // Logs the user list at error level and then passes it unchanged to showCommentUsers.
            public void handleUsers(List<CircleUserBean> list) {
                Log.e("更新信息:", list.toString());
                if (getView() != null) {
                    ((CircleCommentContract.View) getView()).showCommentUsers(list);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((CircleCommentContract.View) getView()).onCommentReported(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CircleCommentContract.View) getView()).hideLoading();
                }
            }
        });
    }

    /**
     * Runs the model's unlikeComment request with a MyDFCallBack. That callback receives the raw
     * BaseResponse<String>, so the status check happens in handleResponse rather than in a
     * parseStatus override.
     */
    @Override
    public void unlikeComment(String url, Map<String, Object> mapParam) {
        ((CircleInfoModel) getModel()).unlikeComment(url, mapParam, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                // super.onStart runs first so MyDFCallBack's own start handling is kept before the
                // loading indicator is shown.
                super.onStart(request);
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                // super.onFinish likewise runs before the indicator is hidden.
                super.onFinish();
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).hideLoading();
            }

            // On status 1 the response's data string goes to showError; any other status sends the
            // server message to showToastMsg. For example, status 1 with data "x" calls
            // showError("x"), and status 0 calls showToastMsg(response.getMessage()).
            public void handleResponse(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    if (getView() != null)
                        ((CircleCommentContract.View) getView()).showError(response.getData());
                } else {
                    if (getView() != null)
                        ((CircleCommentContract.View) getView()).showToastMsg(response.getMessage());
                }
            }

            // Transport errors use getMessage() and go to showToastMsg, so the MyDFCallBack
            // requests never call onCommentReported.
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).showToastMsg(responese.getMessage());
            }
        });
    }

    /**
     * Follows the same MyDFCallBack flow as unlikeComment, calling the model's reportComment.
     * Status 1 shows the data string with showToast, and any other status shows the server message
     * with showToastMsg.
     */
    @Override
    public void reportComment(String url, Map<String, Object> mapParam) {
        ((CircleInfoModel) getModel()).reportComment(url, mapParam, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).hideLoading();
            }

            // Of all the MyDFCallBack handlers in this presenter, this is the only one that sends
            // the status-1 data to showToast.
            public void handleResponse(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    if (getView() != null)
                        ((CircleCommentContract.View) getView()).showToast(response.getData());
                } else {
                    if (getView() != null)
                        ((CircleCommentContract.View) getView()).showToastMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).showToastMsg(responese.getMessage());
            }
        });
    }

    /**
     * Follows the same MyDFCallBack flow through the model's loadCommentUsers; status 1 passes the
     * data string to onCommentPosted.
     */
    @Override
    public void loadCommentUsers(String url, Map<String, Object> mapParam) {
        ((CircleInfoModel) getModel()).loadCommentUsers(url, mapParam, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).hideLoading();
            }

            // Status 1 passes response.getData() to onCommentPosted; any other status sends the
            // server message to showToastMsg.
            public void handleResponse(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    if (getView() != null)
                        ((CircleCommentContract.View) getView()).onCommentPosted(response.getData());
                } else {
                    if (getView() != null)
                        ((CircleCommentContract.View) getView()).showToastMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).showToastMsg(responese.getMessage());
            }
        });
    }

    /**
     * Follows the same flow through the model's loadCommentReplies; status 1 passes the data
     * string to onCommentDeleted.
     */
    @Override
    public void loadCommentReplies(String url, Map<String, Object> mapParam) {
        ((CircleInfoModel) getModel()).loadCommentReplies(url, mapParam, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).hideLoading();
            }

            public void handleResponse(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    if (getView() != null)
                        ((CircleCommentContract.View) getView()).onCommentDeleted(response.getData());
                } else {
                    if (getView() != null)
                        ((CircleCommentContract.View) getView()).showToastMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).showToastMsg(responese.getMessage());
            }
        });
    }

    /**
     * Follows the same flow through the model's loadCommentLikes; status 1 passes the data string
     * to onCommentLiked.
     */
    @Override
    public void loadCommentLikes(String url, Map<String, Object> mapParam) {
        ((CircleInfoModel) getModel()).loadCommentLikes(url, mapParam, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).hideLoading();
            }

            public void handleResponse(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    if (getView() != null)
                        ((CircleCommentContract.View) getView()).onCommentLiked(response.getData());
                } else {
                    if (getView() != null)
                        ((CircleCommentContract.View) getView()).showToastMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).showToastMsg(responese.getMessage());
            }
        });
    }

    /**
     * Follows the same flow through the model's loadCommentDetail; status 1 passes the data string
     * to onCommentUnliked.
     */
    @Override
    public void loadCommentDetail(String url, Map<String, Object> mapParam) {
        ((CircleInfoModel) getModel()).loadCommentDetail(url, mapParam, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).hideLoading();
            }

            public void handleResponse(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    if (getView() != null)
                        ((CircleCommentContract.View) getView()).onCommentUnliked(response.getData());
                } else {
                    if (getView() != null)
                        ((CircleCommentContract.View) getView()).showToastMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null)
                    ((CircleCommentContract.View) getView()).showToastMsg(responese.getMessage());
            }
        });
    }
}

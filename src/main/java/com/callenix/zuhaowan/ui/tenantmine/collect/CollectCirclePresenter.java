/*
 * Presents a collected-circle screen. Each public request method passes its parameter map and tag
 * to a CollectCircleModel call and attaches an anonymous MyDFCallBack, whose handlers report to
 * the CollectCircleContract.View2 supplied at construction. Every handleResponse branches on
 * getStatus(). Status 1 routes the payload or message to a view call specific to that method.
 * Other statuses, except the extra status-2 branch in loadCircleStatus, go to showUpdateSuccess,
 * and so does every error report. Several callbacks also bracket their request with onStartLoading
 * and onFinishLoading.
 */
package com.callenix.zuhaowan.ui.tenantmine.collect;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CollectCircleBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.CollectCircleContract;
import com.callenix.zuhaowan.ui.tenantmine.model.CollectCircleModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * Declares no fields; all the state it uses is reached through the inherited getView() and
 * getModel().
 */
public class CollectCirclePresenter extends BasePresenter implements CollectCircleContract.Presenter2 {

    /**
     * Delegates to newCollectModel, so overriding that one protected factory changes the model
     * without touching createModel.
     */
    @Override
    protected IBaseModel createModel() {
        return newCollectModel();
    }

    /**
     * Hands the view to BasePresenter; the callbacks below read a view back through getView() and
     * cast it to View2 before each call.
     */
    public CollectCirclePresenter(CollectCircleContract.View2 view) {
        super(view);
    }

    /**
     * The declared return type forces any override to produce a CollectCircleModel, which the
     * casts of getModel() in every request method rely on.
     */
    protected CollectCircleModel newCollectModel() {
        return new CollectCircleModel();
    }

    /**
     * Every callback in this request checks getView() for null before using it, so a reply that
     * arrives once getView() returns null is dropped without touching the view.
     */
    @Override
    public void loadCircleList(HashMap<String, Object> params, String tag) {
        ((CollectCircleModel) getModel()).loadCircleList(params, tag, new MyDFCallBack<BaseResponse<CollectCircleBean>>() {
            @Override
            public void onSuccess(BaseResponse<CollectCircleBean> data) {
                handleResponse(data);
            }

            // Returns true for every response without looking at it; the status code is inspected
            // afterwards, in handleResponse.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            // Raises the loading state for this request; onFinish below is the counterpart that
            // lowers it.
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((CollectCircleContract.View2) getView()).onStartLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CollectCircleContract.View2) getView()).onFinishLoading();
                }
            }

            // Status 1 delivers the CollectCircleBean to showCircle; any other value, for example
            // 0, sends the server's message to showUpdateSuccess instead.
            public void handleResponse(BaseResponse<CollectCircleBean> response) {
                if (getView() == null) {
                    return;
                }
                if (response.getStatus() == 1) {
                    ((CollectCircleContract.View2) getView()).showCircle(response.getData());
                } else {
                    ((CollectCircleContract.View2) getView()).showUpdateSuccess(response.getMessage());
                }
            }

            // Shows the error object's toString() text, not a message field, through the same
            // showUpdateSuccess channel used for non-1 statuses.
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() == null) {
                    return;
                }
                ((CollectCircleContract.View2) getView()).showUpdateSuccess(responese.toString());
            }
        });
    }

    @Override
    public void loadCircleDetail(HashMap<String, Object> params, String tag) {

    }

    /**
     * No onStart or onFinish override is given here, so this request never calls onStartLoading or
     * onFinishLoading.
     */
    @Override
    public void addCircle(HashMap<String, Object> params, String tag) {
        ((CollectCircleModel) getModel()).addCircle(params, tag, new MyDFCallBack<BaseResponse<CollectCircleBean>>() {
            @Override
            public void onSuccess(BaseResponse<CollectCircleBean> data) {
                handleResponse(data);
            }

            public void handleResponse(BaseResponse<CollectCircleBean> response) {
                // Status 1 hands the returned bean to showCircleDetail; otherwise the server
                // message goes to showUpdateSuccess.
                if (response.getStatus() == 1) {
                    ((CollectCircleContract.View2) getView()).showCircleDetail(response.getData());
                } else {
                    ((CollectCircleContract.View2) getView()).showUpdateSuccess(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CollectCircleContract.View2) getView()).showUpdateSuccess(responese.toString());
            }
        });
    }

    /**
     * Built like addCircle, with no loading overrides; only the success target differs,
     * showCircleUpdated.
     */
    @Override
    public void removeCircle(HashMap<String, Object> params, String tag) {
        ((CollectCircleModel) getModel()).removeCircle(params, tag, new MyDFCallBack<BaseResponse<CollectCircleBean>>() {
            @Override
            public void onSuccess(BaseResponse<CollectCircleBean> data) {
                handleResponse(data);
            }

            public void handleResponse(BaseResponse<CollectCircleBean> response) {
                if (response.getStatus() == 1) {
                    ((CollectCircleContract.View2) getView()).showCircleUpdated(response.getData());
                } else {
                    ((CollectCircleContract.View2) getView()).showUpdateSuccess(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CollectCircleContract.View2) getView()).showUpdateSuccess(responese.toString());
            }
        });
    }

    /**
     * The payload is typed as Object because handleResponse only looks at its string form.
     */
    @Override
    public void updateCircle(HashMap<String, Object> params, String tag) {
        ((CollectCircleModel) getModel()).updateCircle(params, tag, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                handleResponse(data);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((CollectCircleContract.View2) getView()).onStartLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CollectCircleContract.View2) getView()).onFinishLoading();
                }
            }


            public void handleResponse(BaseResponse<Object> response) {

                // A status-1 reply makes two view calls in order: the server message goes to
                // showToastMsg, then a one-character code derived from the payload goes to
                // showToast.
                if (response.getStatus() == 1) {
                    ((CollectCircleContract.View2) getView()).showToastMsg(response.getMessage());
                    // Flattens the payload to text so the digit checks below can search it.
                    String data = response.getData().toString();
                    String result;
                    // This is a substring search, not an equality test, and "1" is tried before
                    // "2": "12" and "21" both give "1", "20" gives "2", "30" gives "0".
                    if (data.contains("1")) {
                        result = "1";
                    } else if (data.contains("2")) {
                        result = "2";
                    } else {
                        result = "0";
                    }
                    ((CollectCircleContract.View2) getView()).showToast(result);
                } else {
                    ((CollectCircleContract.View2) getView()).showUpdateSuccess(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CollectCircleContract.View2) getView()).showUpdateSuccess(responese.toString());
            }
        });
    }

    /**
     * Wraps the request in onStartLoading and onFinishLoading and maps the status code to three
     * outcomes rather than two.
     */
    @Override
    public void loadCircleStatus(HashMap<String, Object> params, String tag) {
        ((CollectCircleModel) getModel()).loadCircleStatus(params, tag, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((CollectCircleContract.View2) getView()).onStartLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CollectCircleContract.View2) getView()).onFinishLoading();
                }
            }

            public void handleResponse(BaseResponse<String> response) {
                // Status 1 goes to showMessage, 2 to showAddSuccess, and any other value, say 0 or
                // -1, to showUpdateSuccess; each branch passes the server message.
                if (response.getStatus() == 1) {
                    ((CollectCircleContract.View2) getView()).showMessage(response.getMessage());
                } else if (response.getStatus() == 2) {
                    ((CollectCircleContract.View2) getView()).showAddSuccess(response.getMessage());
                } else {
                    ((CollectCircleContract.View2) getView()).showUpdateSuccess(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {

                ((CollectCircleContract.View2) getView()).showUpdateSuccess(responese.toString());

            }
        });
    }

    /**
     * Also wrapped in onStartLoading and onFinishLoading, with parseStatus answering true for
     * every response.
     */
    @Override
    public void loadCircleMembers(HashMap<String, Object> params, String tag) {
        ((CollectCircleModel) getModel()).loadCircleMembers(params, tag, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((CollectCircleContract.View2) getView()).onStartLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CollectCircleContract.View2) getView()).onFinishLoading();
                }
            }

            public void handleResponse(BaseResponse<String> response) {
                // Status 1 is reported through showRemoveSuccess with the server message; other
                // statuses go to showUpdateSuccess.
                if (response.getStatus() == 1) {
                    ((CollectCircleContract.View2) getView()).showRemoveSuccess(response.getMessage());
                } else {
                    ((CollectCircleContract.View2) getView()).showUpdateSuccess(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((CollectCircleContract.View2) getView()).showUpdateSuccess(responese.toString());
            }
        });
    }
}

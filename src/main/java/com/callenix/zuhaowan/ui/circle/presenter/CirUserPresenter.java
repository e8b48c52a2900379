/*
 * Drives a circle user page by passing each URL and parameter map to the CirUserModel built in
 * createModel, then turning the callback results into calls on the attached CirUserContract.View.
 * Every action follows one pattern: show progress on start, hide it on finish, report errors as
 * text through showLoadFailMsg, and branch on the response status, with 1 taking the success
 * branch. Only doData is guarded against overlapping calls, through the isDoData flag it sets
 * before the request and clears in onFinish. The collect, report and top actions all go through
 * the model's onReport request and differ in how they hand the result to the view.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CirUserCenterBean;
import com.callenix.zuhaowan.ui.circle.contract.CirUserContract;
import com.callenix.zuhaowan.ui.circle.model.CirUserModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class CirUserPresenter extends BasePresenter<CirUserModel, CirUserContract.View> implements CirUserContract.Presenter {
    /**
     * 防止重复请求
     */
    private boolean isDoData;
    public CirUserPresenter(CirUserContract.View view) {
        super(view);
    }
    @Override
    public CirUserModel createModel() {
        return new CirUserModel();
    }

    @Override
    public void doData(String url, HashMap<String, Object> map) {
        // A call made while a detail load is still running returns here and sends nothing. For
        // example, with two quick calls, the first sets the flag to true, and the second sees true
        // and is dropped until onFinish clears the flag.
        if (isDoData) return;
        isDoData = true;
        getModel().loadDetailData(url, map, new MyDFCallBack<BaseResponse<CirUserCenterBean>>() {
            @Override
            public void onStart(Request request) {
                // The first two actions check for a view before each use, so a response that
                // arrives after the view is gone touches nothing.
                if (getView() != null)
                    getView().showProgress();
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    getView().hideProgress();
                // Resetting the flag here reopens doData for the next call. Without this reset,
                // every later doData call would return at the guard.
                isDoData = false;
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null)
                    getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onSuccess(BaseResponse<CirUserCenterBean> response) {
                if (getView() == null) return;
                // Status 1 sends the data to the view, and any other status sends the server's
                // message to the failure display instead.
                if (response.getStatus() == 1) {
                    // Passing true marks the result as coming from doData. doDataMore calls the
                    // same view method with false, so the view can tell the two loads apart.
                    getView().doLoadGameCricleResult(true, response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void doDataMore(String url, HashMap<String, Object> map) {
        // This method has no isDoData guard, so each call sends its own request, and one may
        // overlap a running detail load.
        getModel().loadDataMore(url, map, new MyDFCallBack<BaseResponse<CirUserCenterBean>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null)
                    getView().showProgress();
            }

            @Override
            public void onFinish() {
                if (getView() != null)
                    getView().hideProgress();
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null)
                    getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onSuccess(BaseResponse<CirUserCenterBean> response) {
                if (getView() == null) return;
                if (response.getStatus() == 1) {
                    getView().doLoadGameCricleResult(false, response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }
    @Override
    public void doEditSign(String url, HashMap<String, Object> map) {
        // From here on the callbacks call getView() with no null check, so the view must stay
        // attached until the request finishes.
        getModel().onEditSign(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                // The inherited onStart runs before the progress is shown, keeping whatever the
                // base callback does at start ahead of the view update.
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Logs the whole response at error level under a fixed tag before branching on its
                // status.
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    // On success the view gets the server message, not the data. Any other status
                    // goes to showToastMsg rather than showLoadFailMsg.
                    getView().loadEditSign(response.getMessage());
                } else {
                    getView().showToastMsg(response.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }
    @Override
    public void doPraise(String url, Map<String, Object> map) {
        getModel().onPraise(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                // There are three outcomes. For example, status 1 calls loadPraiseSuccess, status
                // 2 calls loadPraiseFail, and any other value, such as 0, is shown as a toast.
                if (response.getStatus() == 1) {
                    getView().loadPraiseSuccess(response.getMessage());
                } else if (response.getStatus() == 2) {
                    getView().loadPraiseFail(response.getMessage());
                } else {
                    getView().showToastMsg(response.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }
    @Override
    public void onAttention(String url, Map<String, Object> map) {
        // Unlike the other actions, this callback does not override parseStatus, so it uses the
        // one MyDFCallBack provides.
        getModel().onAttention(url, map, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onSuccess(BaseResponse<Object> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    // The data is typed Object, so it is turned into text with toString() before
                    // it reaches onAttentionSuccess.
                    getView().onAttentionSuccess(response.getData().toString());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }
        });
    }

    @Override
    public void onCollect(String url, Map<String, Object> map) {
        // Collecting is sent through the model's onReport method, the same one used by onReport
        // and onTop below, with the URL and map chosen by the caller.
        getModel().onReport(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    // The string data itself goes to the view, not the message.
                    getView().onCollectSuccess(response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void onDelete(String url, Map<String, Object> map) {
        // This callback also keeps the inherited parseStatus. Only the message reaches
        // onDeleteSuccess.
        getModel().onDelete(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    getView().onDeleteSuccess(response.getMessage());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }
        });
    }

    @Override
    public void onReport(String url, Map<String, Object> map) {
        getModel().onReport(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }

            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                // On status 1 the server message is first shown through showLoadFailMsg, and then
                // the data goes to onReportSuccess. Both steps run in that order.
                if (response.getStatus() == 1) {
                    getView().showLoadFailMsg(response.getMessage());
                    getView().onReportSuccess(response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void onTop(String url, Map<String, Object> map) {
        // Pinning to the top also uses the model's onReport request. Only the callback's success
        // branch tells it apart from onReport.
        getModel().onReport(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                getView().hideProgress();
            }


            @Override
            public void onError(ErrorResponese error) {
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                // This success branch mirrors onReport: the message is shown through
                // showLoadFailMsg, then the data is passed to onTopSuccess. Any other status only
                // shows the message.
                if (response.getStatus() == 1) {
                    getView().showLoadFailMsg(response.getMessage());
                    getView().onTopSuccess(response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // As in the other actions that override it, true is returned for every response,
                // so the status check in onSuccess decides the outcome.
                return true;
            }
        });
    }
}

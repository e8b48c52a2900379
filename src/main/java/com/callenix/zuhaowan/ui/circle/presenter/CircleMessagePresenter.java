/*
 * Loads the circle message list and marks messages read, passing the view's URL and parameter map
 * to CircleMessageModel and routing each reply back to CircleMessageContract.View. Refresh and
 * load-more make the same model call; they differ only in which view method receives the list. The
 * list loads use DFCallBack, where parseStatus checks the status. The read request uses
 * MyDFCallBack, which gets the whole BaseResponse and checks the status inside onSuccess. Every
 * view call first checks getView() for null, so a reply that arrives with no view attached does
 * nothing.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.CricleMessageBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleMessageContract;
import com.callenix.zuhaowan.ui.circle.model.CircleMessageModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class CircleMessagePresenter extends BasePresenter<CircleMessageModel, CircleMessageContract.View> implements CircleMessageContract.Presenter {
    public CircleMessagePresenter(CircleMessageContract.View view) {
        super(view);
    }


    @Override
    public CircleMessageModel createModel() {
        return new CircleMessageModel();
    }

    @Override
    public void doRefreshCircleGameList(String url, Map<String, Object> params) {
        getModel().loadCircleMessageListData(url, params, new DFCallBack<List<CricleMessageBean>>() {
            @Override
            public void onStart(Request request) {
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Only status 1 counts as success and returns true; any other status shows the
                // server's message as a toast and returns false.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onSuccess(List<CricleMessageBean> info) {
                Log.e("更新信息:", info.toString());
                if (getView() != null) {
                    // The refresh result goes here; doLoadMoreCircleGameList sends the same list
                    // type to doLoadMoreCircleMessageResult instead.
                    getView().doRefreshCircleMessageResult(info);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    // Request errors go to showLoadFailMsg, while status failures above go to
                    // showToastMsg.
                    getView().showLoadFailMsg(error.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }



    @Override
    public void doLoadMoreCircleGameList(String url, Map<String, Object> params) {
        getModel().loadCircleMessageListData(url, params, new DFCallBack<List<CricleMessageBean>>() {
            @Override
            public void onStart(Request request) {
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onSuccess(List<CricleMessageBean> info) {
                Log.e("更新信息:", info.toString());
                if (getView() != null) {
                    getView().doLoadMoreCircleMessageResult(info);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showLoadFailMsg(error.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public void onRead(String url, Map<String, Object> params) {
        getModel().onRead(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request request) {
                // super runs first so MyDFCallBack's own start handling happens before the view is
                // touched.
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                // Status is checked here because MyDFCallBack has no parseStatus step: 1 passes
                // the data string to onReadSuccess, and anything else shows the message through
                // showLoadFailMsg rather than a toast.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().onReadSuccess(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    // Covers failures where no response reached onSuccess; the message is the
                    // error object's toString().
                    getView().showLoadFailMsg(error.toString());
                }
            }
        });
    }
}

/*
 * Runs three message requests for a CircleMessageContract.View2, all through the
 * CirclePostModelTenth built by newCircleMessageModel. loadMessages and readMessages post through
 * a DFCallBack that accepts only status 1. They pass a parsed List<CricleMessageBean> to
 * showMessages or showNewMessages. deleteMessages posts through postSecond and reads the whole
 * BaseResponse itself. Each view call is guarded by a null check on getView(), and failed requests
 * reach the view through showToast with the error's text.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.CricleMessageBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleMessageContract;
import com.callenix.zuhaowan.ui.circle.model.CirclePostModelTenth;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class CircleMessagePresenter2 extends BasePresenter implements CircleMessageContract.Presenter2 {

    /**
     * Delegates to newCircleMessageModel. Its CirclePostModelTenth return type keeps the casts of
     * getModel() in the three request methods valid.
     */
    @Override
    protected IBaseModel createModel() {
        return newCircleMessageModel();
    }

    /**
     * Takes only a CircleMessageContract.View2, the type every callback casts getView() to.
     */
    public CircleMessagePresenter2(CircleMessageContract.View2 view) {
        super(view);
    }

    protected CirclePostModelTenth newCircleMessageModel() {
        return new CirclePostModelTenth();
    }

    /**
     * Posts params to url and, on status 1, sends the parsed message list to showMessages.
     */
    @Override
    public void loadMessages(String url, Map<String, Object> params) {
        ((CirclePostModelTenth) getModel()).post(url, params, new DFCallBack<List<CricleMessageBean>>() {
            @Override
            public void onSuccess(List<CricleMessageBean> data) {
                handleMessages((List<CricleMessageBean>) data);
            }

            // This request shows no loading indicator at start, yet onFinish still calls
            // hideLoading.
            @Override
            public void onStart(Request request) {
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Any status other than 1 shows the server message through showToastMsg and
                // returns false, so the list is delivered only for status 1.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((CircleMessageContract.View2) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }


            public void handleMessages(List<CricleMessageBean> data) {
                // The list is logged before the view check. It must not be null here, because
                // toString() is called on it.
                Log.e("更新信息:", data.toString());
                if (getView() != null) {
                    ((CircleMessageContract.View2) getView()).showMessages(data);

                }

            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    ((CircleMessageContract.View2) getView()).showToast(error.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CircleMessageContract.View2) getView()).hideLoading();
                }
            }
        });
    }


    /**
     * Same request path and status rule as loadMessages, but the list goes to showNewMessages
     * instead of showMessages.
     */
    @Override
    public void readMessages(String url, Map<String, Object> params) {
        ((CirclePostModelTenth) getModel()).post(url, params, new DFCallBack<List<CricleMessageBean>>() {
            @Override
            public void onSuccess(List<CricleMessageBean> data) {
                handleNewMessages((List<CricleMessageBean>) data);
            }

            @Override
            public void onStart(Request request) {
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((CircleMessageContract.View2) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }


            public void handleNewMessages(List<CricleMessageBean> data) {
                Log.e("更新信息:", data.toString());
                if (getView() != null) {
                    ((CircleMessageContract.View2) getView()).showNewMessages(data);

                }

            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    ((CircleMessageContract.View2) getView()).showToast(error.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CircleMessageContract.View2) getView()).hideLoading();
                }
            }
        });
    }

    /**
     * Posts through postSecond with a MyDFCallBack. Unlike the two list requests, it shows the
     * loading indicator in onStart as well as hiding it in onFinish.
     */
    @Override
    public void deleteMessages(String url, Map<String, Object> params) {
        ((CirclePostModelTenth) getModel()).postSecond(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                // super runs first, so MyDFCallBack's own start handling is kept before the view
                // is touched.
                super.onStart(request);
                if (getView() != null) {
                    ((CircleMessageContract.View2) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((CircleMessageContract.View2) getView()).hideLoading();
                }
            }

            public void handleResponse(BaseResponse<String> data) {
                Log.e("更新信息:", data.toString());
                // Status 1 passes the response's data string to showError. Any other status only
                // shows the message through showToast.
                if (data.getStatus() == 1) {
                    if (getView() != null) {
                        ((CircleMessageContract.View2) getView()).showError(data.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((CircleMessageContract.View2) getView()).showToast(data.getMessage());
                    }
                }

            }

            @Override
            public void onError(ErrorResponese error) {
                // Failures use showToast with the error text, the same call as the other two
                // requests.
                if (getView() != null) {
                    ((CircleMessageContract.View2) getView()).showToast(error.toString());
                }
            }
        });
    }

}

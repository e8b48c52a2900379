/*
 * Sends each circle-screen request through the model and passes the result to the attached view
 * through a callback. loadCircleMap and loadCircleList use a DFCallBack: parseStatus accepts only
 * status 1, and a parsed CircleBean then reaches onSuccess. The other five methods use a
 * MyDFCallBack, which receives the whole BaseResponse and reads its status in handleResponse.
 * Every callback checks getView() again at each step, so a callback that runs with no view
 * attached changes nothing. Failed requests in all seven methods reach the view as the error's
 * text through onCircleLoaded.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.CircleBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleContract;
import com.callenix.zuhaowan.ui.circle.model.CirclePostModelNinth;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * Presenter for the circle screen. Every request goes through the CirclePostModelNinth from
 * newCircleModel, and each callback casts getView() to CircleContract.View.
 */
public class CircleListPresenter2 extends BasePresenter implements CircleContract.Presenter {

    /**
     * Delegates to newCircleModel, so the model is built in one place.
     */
    @Override
    protected IBaseModel createModel() {
        return newCircleModel();
    }

    /**
     * Takes only a CircleContract.View, which is what keeps the casts of getView() in the
     * callbacks valid.
     */
    public CircleListPresenter2(CircleContract.View view) {
        super(view);
    }

    /**
     * Protected and typed as CirclePostModelNinth, so a subclass may supply its own model but must
     * still return that type for the casts of getModel() in the load methods to hold.
     */
    protected CirclePostModelNinth newCircleModel() {
        return new CirclePostModelNinth();
    }

    /**
     * Posts params to url and shows the parsed CircleBean through showCircle with the flag set to
     * true. loadCircleList is identical except that it passes false, so that flag is the only
     * difference the view sees between the two results.
     */
    @Override
    public void loadCircleMap(String url, Map<String, Object> params) {
        ((CirclePostModelNinth) getModel()).post(url, params, new DFCallBack<CircleBean>() {
            // Nothing is shown when this request starts, although onFinish still calls
            // hideLoading9.
            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Any status other than 1, for example 0 or 2, shows the server message as a toast
                // and returns false. Only status 1 returns true and lets the response through to
                // onSuccess.
                if(response.getStatus()!=1){
                    if(getView()!=null){
                        ((CircleContract.View) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }


            @Override
            public void onSuccess(CircleBean data) {
                handleCircle((CircleBean) data);
            }

            public void handleCircle(CircleBean bean) {
                if(getView()!=null){
                    ((CircleContract.View) getView()).showCircle(true, bean);

                }
            }

            @Override
            public void onError(ErrorResponese error) {
                // A failed request reaches the view as the error's toString text through
                // onCircleLoaded, not as a toast.
                if (getView() != null) {
                    ((CircleContract.View) getView()).onCircleLoaded(error.toString());
                }
            }

            @Override
            public void onFinish() {
                // Clears the same loading indicator that the MyDFCallBack-based methods show in
                // onStart.
                if (getView() != null) {
                    ((CircleContract.View) getView()).hideLoading9();
                }
            }
        });

    }

    /**
     * Same request and status rule as loadCircleMap, but the result goes to showCircle with false.
     */
    @Override
    public void loadCircleList(String url, Map<String, Object> params) {
        ((CirclePostModelNinth) getModel()).post(url, params, new DFCallBack<CircleBean>() {
            @Override
            public void onStart(Request request) {

            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // A rejected status only produces a toast; showCircle is not called for it.
                if(response.getStatus()!=1){
                    if(getView()!=null){
                        ((CircleContract.View) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }


            @Override
            public void onSuccess(CircleBean data) {
                handleCircle((CircleBean) data);
            }

            public void handleCircle(CircleBean bean) {
                if(getView()!=null){
                    ((CircleContract.View) getView()).showCircle(false, bean);

                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    ((CircleContract.View) getView()).onCircleLoaded(error.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((CircleContract.View) getView()).hideLoading9();
                }
            }
        });

    }

    /**
     * Posts through postSecond with a MyDFCallBack that receives the whole BaseResponse, so
     * handleResponse reads both the status and the data itself.
     */
    @Override
    public void loadCircleTopics(String url, Map<String, Object> params) {
        ((CirclePostModelNinth) getModel()).postSecond(url, params, new MyDFCallBack<BaseResponse<Object>>() {

            @Override
            public void onSuccess(BaseResponse<Object> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                // super runs first, so MyDFCallBack's own start handling is kept. The loading
                // indicator is then shown only if a view is attached.
                super.onStart(request);
                if (getView() == null) return;
                ((CircleContract.View) getView()).showLoading9();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() == null) return;
                ((CircleContract.View) getView()).hideLoading9();
            }

            public void handleResponse(BaseResponse<Object> data) {
                // The whole response is logged at error level before the view check, so it is
                // logged even when no view is attached.
                Log.e("更新信息:", data.toString());
                if (getView() == null) return;
                if (data.getStatus() == 1) {
                    ((CircleContract.View) getView()).showToastMsg(data.getMessage());
                    // On status 1, getData() must not be null, because toString() is called on it.
                    // The text is reduced to a one-character code by substring search, and the
                    // code, not the raw data, is what showError receives.
                    String status = data.getData().toString();
                    // "1" is checked before "2". So "12" and "21" both give "1", "20" gives "2",
                    // and "30" gives "0".
                    if (status.contains("1")) {
                        status = "1";
                    } else if (status.contains("2")) {
                        status = "2";
                    } else {
                        // Any text that contains neither digit maps to "0".
                        status = "0";
                    }
                    ((CircleContract.View) getView()).showError(status);
                } else {
                    ((CircleContract.View) getView()).onCircleLoaded(data.getMessage());
                }

            }

            // On failure the view gets onCircleLoaded with the error text.
            @Override
            public void onError(ErrorResponese error) {
                if (getView() == null) return;
                ((CircleContract.View) getView()).onCircleLoaded(error.toString());
            }
        });
    }

    /**
     * Posts through postThird. On status 1 the message is shown with showToast (not showToastMsg);
     * any other status sends the message to onCircleLoaded.
     */
    @Override
    public void loadCircleHot(String url, Map<String, Object> params) {
        ((CirclePostModelNinth) getModel()).postThird(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> data) {
                // The payload is taken as a String; the type is not checked at runtime, so a
                // different data type only surfaces when getData() is read.
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() == null) return;
                ((CircleContract.View) getView()).showLoading9();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() == null) return;
                ((CircleContract.View) getView()).hideLoading9();
            }

            public void handleResponse(BaseResponse<String> data) {
                Log.e("更新信息:", data.toString());
                if (getView() == null) return;
                if (data.getStatus() == 1) {
                    ((CircleContract.View) getView()).showToast(data.getMessage());
                } else {
                    ((CircleContract.View) getView()).onCircleLoaded(data.getMessage());
                }

            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() == null) return;
                ((CircleContract.View) getView()).onCircleLoaded(error.toString());
            }
        });
    }

    /**
     * Same postThird call and callback shape as loadCircleHot. Only the status-1 branch differs:
     * it passes the message to showTopics.
     */
    @Override
    public void loadCircleNew(String url, Map<String, Object> params) {
        ((CirclePostModelNinth) getModel()).postThird(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() == null) return;
                ((CircleContract.View) getView()).showLoading9();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() == null) return;
                ((CircleContract.View) getView()).hideLoading9();
            }

            public void handleResponse(BaseResponse<String> data) {
                Log.e("更新信息:", data.toString());
                if (getView() == null) return;
                if (data.getStatus() == 1) {
                    ((CircleContract.View) getView()).showTopics(data.getMessage());
                } else {
                    ((CircleContract.View) getView()).onCircleLoaded(data.getMessage());
                }

            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() == null) return;
                ((CircleContract.View) getView()).onCircleLoaded(error.toString());
            }
        });
    }

    /**
     * Posts through postFourth. On status 1 the message goes to showHot; any other status sends it
     * to onCircleLoaded.
     */
    @Override
    public void loadCircleFollowed(String url, Map<String, Object> params) {
        ((CirclePostModelNinth) getModel()).postFourth(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() == null) return;
                ((CircleContract.View) getView()).showLoading9();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() == null) return;
                ((CircleContract.View) getView()).hideLoading9();
            }

            public void handleResponse(BaseResponse<String> data) {
                Log.e("更新信息:", data.toString());
                if (getView() == null) return;
                if (data.getStatus() == 1) {
                    ((CircleContract.View) getView()).showHot(data.getMessage());
                } else {
                    ((CircleContract.View) getView()).onCircleLoaded(data.getMessage());
                }

            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() == null) return;
                ((CircleContract.View) getView()).onCircleLoaded(error.toString());
            }
        });
    }

    /**
     * Takes a HashMap rather than a Map and posts through postFifth. Because parseStatus accepts
     * every response, handleResponse splits on status itself: 1 goes to showNew, 2 goes to
     * showFollowed, and anything else, for example 0, only shows a toast.
     */
    @Override
    public void loadCircle(String url, HashMap<String, Object> params) {
        ((CirclePostModelNinth) getModel()).postFifth(url, params, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() == null) return;
                ((CircleContract.View) getView()).showLoading9();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() == null) return;
                ((CircleContract.View) getView()).hideLoading9();
            }

            public void handleResponse(BaseResponse<String> data) {
                Log.e("点赞:", data.toString());
                if (getView() == null) return;
                // Unlike the other MyDFCallBack handlers in this class, a status other than 1
                // never reaches onCircleLoaded here. Only onError calls it.
                if (data.getStatus() == 1) {
                    ((CircleContract.View) getView()).showNew(data.getMessage());
                } else if (data.getStatus() == 2) {
                    ((CircleContract.View) getView()).showFollowed(data.getMessage());
                } else {
                    ((CircleContract.View) getView()).showToastMsg(data.getMessage());
                }
            }

            // Every status is passed on to handleResponse
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onError(ErrorResponese error) {
                // The view gets onCircleLoaded on failure, as in the other load methods.
                if (getView() == null) return;
                ((CircleContract.View) getView()).onCircleLoaded(error.toString());
            }
        });
    }

}

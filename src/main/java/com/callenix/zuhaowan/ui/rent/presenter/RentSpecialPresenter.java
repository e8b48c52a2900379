/*
 * Presenter that sends four kinds of requests through a RentMixedModel and delivers each result to
 * the SpecialContract view. Each load method passes the params map and key to one model call,
 * along with an anonymous MyDFCallBack. In that callback, onSuccess goes through a local
 * handleResponse, where status 1 passes the payload to a view method and any other status shows
 * the response message as a toast. Network errors are also shown as toasts. All four callbacks
 * call hideLoading in onFinish, and the view is null-checked before every use because it can be
 * gone when the reply arrives.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.SpecialBean;
import com.callenix.zuhaowan.bean.SpecialFilterBean;
import com.callenix.zuhaowan.ui.rent.api.RentMixedModel;
import com.callenix.zuhaowan.ui.rent.contract.SpecialContract;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * The model is built through createModel, which the base class calls, and the view comes from the
 * constructor.
 */
public class RentSpecialPresenter extends BasePresenter<RentMixedModel, SpecialContract.SpecialView> implements SpecialContract.SpecialPresenter {
    public RentSpecialPresenter(SpecialContract.SpecialView view) {
        super(view);
    }

    @Override
    protected RentMixedModel createModel() {
        return newModel();
    }

    /**
     * This is kept apart from createModel so a subclass can override it and supply a different
     * RentMixedModel without changing createModel.
     */
    protected RentMixedModel newModel() {
        return new RentMixedModel();
    }

    @Override
    public void loadSpecial(HashMap<String, Object> params, String key) {
        // This request does not call showLoading in onStart, but onFinish still calls hideLoading.
        getModel().postMap(params, key, new MyDFCallBack<BaseResponse<SpecialBean>>() {
            @Override
            public void onSuccess(BaseResponse<SpecialBean> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // getView() is checked on every call because the callback may run after the view
                // has been detached.
                if (getView() != null){
                    getView().hideLoading();
                }
            }

            // Status 1 counts as success and sends data.getData() to showSpecial. Any other value,
            // for example 0, sends only data.getMessage() to the toast, and the payload is
            // ignored.
            public void handleResponse(BaseResponse<SpecialBean > data){
                if (data.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showSpecial(data.getData());
                    }
                } else {
                    if (getView() != null){
                        getView().showToast(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showToast(error.toString());
                }
            }
        });
    }

    @Override
    public void loadSpecialList(HashMap<String, Object> params, String key) {
        // If getModel() returns null, nothing is sent and no callback runs, so the view gets
        // neither showLoading nor hideLoading.
        if (getModel() != null) {
            // This sends the same params and key through postMapAlt, and results go to
            // showMoreSpecial instead of showSpecial.
            getModel().postMapAlt(params, key, new MyDFCallBack<BaseResponse<SpecialBean>>() {
                @Override
                public void onSuccess(BaseResponse<SpecialBean> data) {
                    handleResponse(data);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    // The spinner shown here is paired with hideLoading in onFinish.
                    if (getView() != null){
                        getView().showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null){
                        getView().hideLoading();
                    }
                }

                public void handleResponse(BaseResponse<SpecialBean> data){
                    // This follows the same status rule as loadSpecial. Success calls
                    // showMoreSpecial, and any other status shows the message as a toast.
                    if (data.getStatus() == 1) {
                        if (getView() != null) {
                            getView().showMoreSpecial(data.getData());
                        }
                    } else {
                        if (getView() != null){
                            getView().showToast(data.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    // On error the view only gets a toast. The hideLoading in onFinish is what
                    // clears the spinner.
                    if (getView() != null) {
                        getView().showToast(error.toString());
                    }
                }
            });
        }
    }

    @Override
    public void loadSpecialFilter(HashMap<String, Object> params, String key) {
        // The same null guard applies, so a missing model skips the request and gives no feedback.
        if (getModel() != null) {
            // Filter options come back as a SpecialFilterBean through getMap rather than the post
            // calls.
            getModel().getMap(params, key, new MyDFCallBack<BaseResponse<SpecialFilterBean>>() {
                @Override
                public void onSuccess(BaseResponse<SpecialFilterBean> data) {
                    handleResponse(data);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null){
                        getView().showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null){
                        getView().hideLoading();
                    }
                }

                public void handleResponse(BaseResponse<SpecialFilterBean> data){
                    // When status is 1, the filter bean goes to showSpecialFilter. Otherwise the
                    // server message is toasted.
                    if (data.getStatus() == 1) {
                        if (getView() != null) {
                            getView().showSpecialFilter(data.getData());
                        }
                    } else {
                        if (getView() != null){
                            getView().showToast(data.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null) {
                        getView().showToast(error.toString());
                    }
                }
            });
        }
    }

    @Override
    public void loadSpecialServices(HashMap<String, Object> params, String key) {
        if (getModel() != null) {
            // The payload here is a list of GameServiceBean fetched through getMapAlt.
            getModel().getMapAlt(params, key, new MyDFCallBack<BaseResponse<List<GameServiceBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<GameServiceBean>> data) {
                    handleResponse(data);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null){
                        getView().showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null){
                        getView().hideLoading();
                    }
                }

                public void handleResponse(BaseResponse<List<GameServiceBean>> data){
                    // When status is 1, the list is passed to showServices as received. Any other
                    // status toasts the message and drops the list.
                    if (data.getStatus() == 1) {
                        if (getView() != null) {
                            getView().showServices(data.getData());
                        }
                    } else {
                        if (getView() != null){
                            getView().showToast(data.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    // Errors are toasted the same way as in the other three loaders.
                    if (getView() != null) {
                        getView().showToast(error.toString());
                    }
                }
            });
        }
    }
}

/*
 * Drives the merchant screen by sending each request through a MerchantModel and turning the
 * callback results into view calls. Every request shows loading in onStart and hides it in
 * onFinish, and server or network failures become one fixed toast. Each parseStatus accepts every
 * response, so status 1 is tested afterwards in the per-request handlers, except in submitForm,
 * which forwards any status to the view. Every view call is guarded by a null check on getView().
 */
package com.callenix.zuhaowan.ui.commercial.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.DistributorInfoBean;
import com.callenix.zuhaowan.bean.MerchantInfoBean;
import com.callenix.zuhaowan.ui.commercial.contract.MerchantContract;
import com.callenix.zuhaowan.ui.commercial.contract.MerchantContract.MerchantView;
import com.callenix.zuhaowan.ui.commercial.model.MerchantModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class MerchantPresenterImpl extends BasePresenter implements MerchantContract.MerchantPresenter {

    public MerchantPresenterImpl(MerchantContract.MerchantView _view) {
        super(_view);
    }

    /**
     * Delegates to createMerchantModel, a protected hook whose override can supply a different
     * MerchantModel; getModel() is cast back to MerchantModel in each request.
     */
    @Override
    protected IBaseModel createModel() {
        return createMerchantModel();
    }

    protected MerchantModel createMerchantModel() {
        return new MerchantModel();
    }

    /**
     * Posts params to api; status 1 shows the returned merchant data, and any other status toasts
     * the server's message.
     */
    @Override
    public void getMerchantInfo(String api, Map<String, Object> params) {
        ((MerchantModel) getModel()).postMerchantInfo(params, api, new DFCallBack<BaseResponse<MerchantInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<MerchantInfoBean> o) {
                BaseResponse<MerchantInfoBean> baseResponse = (BaseResponse<MerchantInfoBean>) o;
                handleMerchantInfo(baseResponse);
            }

            @Override
            public void onStart(Request request) {
                // Paired with hideLoading in onFinish, so the indicator shown here is cleared when
                // the request ends.
                if (getView() != null) {
                    ((MerchantView) getView()).showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            public void handleMerchantInfo(BaseResponse<MerchantInfoBean> result) {
                // A null result or a missing view drops the response without any view call. For
                // example, status 0 with message m toasts m, and status 1 calls showMerchantInfo
                // with the data.
                if (result != null && getView() != null) {
                    if (result.getStatus() == 1) {
                        ((MerchantView) getView()).showMerchantInfo(result.getData());
                    } else {
                        ((MerchantView) getView()).showToastMsg(result.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                // Transport failures show a fixed server-or-network failure message, not the
                // error's own detail.
                if (getView() != null) {
                    ((MerchantView) getView()).showToastMsg("服务器或者网络故障");
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((MerchantView) getView()).hideLoading();
                }
            }
        });

    }

    /**
     * showError only affects statuses other than 1. With showError false, a status of 0 shows
     * nothing, while status 1 always reaches showDistributorInfo.
     */
    @Override
    public void getDistributorInfo(String api, Map<String, Object> params, boolean showError) {
        ((MerchantModel) getModel()).postDistributorInfo(params, api, new DFCallBack<BaseResponse<DistributorInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<DistributorInfoBean> o) {
                BaseResponse<DistributorInfoBean> baseResponse = (BaseResponse<DistributorInfoBean>) o;
                handleDistributorInfo(baseResponse);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((MerchantView) getView()).showLoading();
                }
            }

            // Accepting every response here leaves the status test to handleDistributorInfo.
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            public void handleDistributorInfo(BaseResponse<DistributorInfoBean> result) {
                if (getView() != null) {
                    if (result.getStatus() == 1) {
                        ((MerchantView) getView()).showDistributorInfo(result.getData());
                    } else if (showError) {
                            ((MerchantView) getView()).showToastMsg(result.getMessage());
                        }
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    ((MerchantView) getView()).showToastMsg("服务器或者网络故障");
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((MerchantView) getView()).hideLoading();
                }
            }
        });

    }

    /**
     * Submits the form and leaves interpretation of the outcome to the view, which receives the
     * status and message unchanged.
     */
    @Override
    public void submitForm(String api, Map<String, Object> params) {
        ((MerchantModel) getModel()).postSubmit(params, api, new DFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                BaseResponse<String> baseResponse = (BaseResponse<String>) o;
                handleSubmitResult(baseResponse);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((MerchantView) getView()).showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            public void handleSubmitResult(BaseResponse<String> result) {
                // Any status, including 1, is forwarded; for example, status 0 with message m
                // calls showResult(0, m).
                if (getView() != null) {
                    ((MerchantView) getView()).showResult(result.getStatus(), result.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                // Uses the same fixed failure toast as the other requests; showResult is not
                // called on this path.
                if (getView() != null) {
                    ((MerchantView) getView()).showToastMsg("服务器或者网络故障");
                }
            }

            @Override
            public void onFinish() {
                // Hides the loading indicator raised in onStart.
                if (getView() != null) {
                    ((MerchantView) getView()).hideLoading();
                }
            }
        });

    }
}

/*
 * Drives the merchant upgrade screen. Each contract method passes its URL and params to
 * UpgradeMerchantModel in the model's (params, url) order, and supplies a DFCallBack that turns
 * the reply into view calls. All three callbacks accept every response in parseStatus. They show
 * loading on start, hide it on finish, and report transport errors as a fixed
 * server-or-network-failure toast. Each view call is skipped when getView() returns null.
 */
package com.callenix.zuhaowan.ui.commercial.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.DistributorInfoBean;
import com.callenix.zuhaowan.bean.MerchantInfoBean;
import com.callenix.zuhaowan.ui.commercial.contract.UpgradeMerchantContract;
import com.callenix.zuhaowan.ui.commercial.model.UpgradeMerchantModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class UpgradeMerchantPresenter extends BasePresenter<UpgradeMerchantModel, UpgradeMerchantContract.View>
        implements UpgradeMerchantContract.Presenter {

    public UpgradeMerchantPresenter(UpgradeMerchantContract.View view) {
        super(view);
    }

    @Override
    public UpgradeMerchantModel createModel() {
        return new UpgradeMerchantModel();
    }

    @Override
    public void getMerchantInfo(String url, Map<String, Object> params) {
        getModel().getMerchantInfo(params, url, new DFCallBack<BaseResponse<MerchantInfoBean>>() {
            // Accepts every response, so the status field is judged in onSuccess, where status 1
            // means success.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<MerchantInfoBean> response) {
                // A null response or a missing view ends the callback without touching the UI.
                if (response == null || getView() == null) {
                    return;
                }
                // Status 1 hands the MerchantInfoBean to the view. Any other status, for example
                // 0, shows the server's message as a toast instead.
                if (response.getStatus() == 1) {
                    getView().getMerchantInfo(response.getData());
                } else {
                    getView().showToastMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showToastMsg("服务器或者网络故障");
                }
            }

            // Paired with hideLoading in onFinish below; the same pairing is repeated in each
            // request of this class.
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void verifyDomain(String url, Map<String, Object> params) {
        getModel().verifyDomain(params, url, new DFCallBack<BaseResponse<String>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Only the view is checked here. The status and message go to the view for any
                // status value, so the view decides what a failed domain check means.
                if (getView() == null) {
                    return;
                }
                getView().verifyDomain(response.getStatus(), response.getMessage());
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showToastMsg("服务器或者网络故障");
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void getDistributorInfo(String url, Map<String, Object> params, final boolean isShowToast) {
        getModel().getDistributorInfo(params, url, new DFCallBack<BaseResponse<DistributorInfoBean>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<DistributorInfoBean> response) {
                if (getView() == null) {
                    return;
                }
                if (response.getStatus() == 1) {
                    getView().getDistributorInfo(response.getData());
                } else {
                    // With isShowToast false, a non-1 status ends the callback with no view call
                    // at all.
                    if (isShowToast) {
                        getView().showToastMsg(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showToastMsg("服务器或者网络故障");
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }
}

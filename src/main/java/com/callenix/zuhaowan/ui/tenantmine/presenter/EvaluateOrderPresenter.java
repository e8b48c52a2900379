/*
 * Loads the data for an order evaluation and the label impressions that go with it, and passes the
 * results to the EvaluateOrderContract view. loadEvaluateOrder and getLabels both pass the
 * caller's parameter map and URL to EvaluateOrderModel unchanged, each with its own callback.
 * Every callback checks getView() for null before any view call. The two requests judge the
 * response status in different places: loadEvaluateOrder accepts every status in parseStatus and
 * decides in onSuccess, while getLabels filters in parseStatus and checks again in onSuccess.
 */
package com.callenix.zuhaowan.ui.tenantmine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.EvaluateOrderBean;
import com.callenix.zuhaowan.bean.LabelImpressionsBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.EvaluateOrderContract;
import com.callenix.zuhaowan.ui.tenantmine.model.EvaluateOrderModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class EvaluateOrderPresenter extends BasePresenter<EvaluateOrderModel, EvaluateOrderContract.View> implements EvaluateOrderContract.Presenter {


    public EvaluateOrderPresenter(EvaluateOrderContract.View view) {
        super(view);
    }


    @Override
    public EvaluateOrderModel createModel() {
        return new EvaluateOrderModel();
    }

    @Override
    public void loadEvaluateOrder(HashMap<String, Object> paramsMap, String url) {
        getModel().loadEvaluateOrder(paramsMap, url, new DFCallBack<BaseResponse<EvaluateOrderBean>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            // Returns true for every status, so all status handling for this request is done in
            // onSuccess.
            @Override
            public boolean parseStatus(BaseResponse obj) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<EvaluateOrderBean> response) {
                // A status other than 1 only shows the message as a toast. On status 1 the message
                // is also shown as a toast, and then getUser_zhs() from the response data is
                // passed to the view's loadEvaluateOrder.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                } else {
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                            getView().loadEvaluateOrder(response.getData().getUser_zhs());
                        }

                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showToastMsg(errorResponese.getMessage());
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
    public void getLabels(HashMap<String, Object> paramsMap, String url) {
        getModel().getLabels(paramsMap, url, new DFCallBack<BaseResponse<LabelImpressionsBean>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse obj) {
                // Only status 1 is accepted; other statuses are rejected here without any message
                // to the user.
                return obj.getStatus() == 1;
            }

            @Override
            public void onSuccess(BaseResponse<LabelImpressionsBean> response) {
                // On status 1 the LabelImpressionsBean is passed whole to getLabelsResult; any
                // other status leaves the view untouched.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().getLabelsResult(response.getData());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {

            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }
}

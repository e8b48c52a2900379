/*
 * Loads a complaint's detail into a ComplaintDetailDealContract view and submits an agree action,
 * both through ComplaintDetailDealModel with DFCallBack callbacks. Each request shows progress on
 * start and hides it on finish when a view is attached. Status is judged in parseStatus, which
 * receives the wrapped BaseResponse, while onSuccess receives only the unwrapped payload. A status
 * other than 1 is shown as a toast, and parseStatus returns false.
 */
package com.callenix.zuhaowan.ui.tenantmine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ComplainDetailBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.ComplaintDetailDealContract;
import com.callenix.zuhaowan.ui.tenantmine.model.ComplaintDetailDealModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ComplaintDetailDealPresenter extends BasePresenter<ComplaintDetailDealModel, ComplaintDetailDealContract.View> implements ComplaintDetailDealContract.Presenter {
    public ComplaintDetailDealPresenter(ComplaintDetailDealContract.View view) {
        super(view);
    }

    /**
     * Forwards map and url to the model, and turns the detail response into a ComplainDetailBean
     * for the view.
     */
    @Override
    public void loadDetailData(HashMap<String, Object> map, String url) {
        getModel().loadDetailData(map, url, new DFCallBack<ComplainDetailBean>() {
            @Override
            public void onStart(Request<ComplainDetailBean, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<ComplainDetailBean> response) {
                // For example, status 0 shows the server message as a toast and returns false,
                // while status 1 skips the toast and returns true.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }

                return true;
            }

            // Receives the ComplainDetailBean itself rather than the BaseResponse wrapper, so no
            // status is available here.
            @Override
            public void onSuccess(ComplainDetailBean response) {
                if (getView() != null) {
                    getView().loadDetailData(response);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().showLoadFailMsg(errorResponese.toString());
            }

        });
    }


    /**
     * Submits the agree action with the given map and url and reports the result as a string to
     * loadAgreeDealData.
     */
    @Override
    public void doAgreeDeal(HashMap<String, Object> map, String url) {
        getModel().loadAgreeDealData(map, url, new DFCallBack<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<String> response) {
                // A non-1 status toasts the server message and returns false without calling
                // loadAgreeDealData.
                if (response.getStatus()!= 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                } else {
                    // Inside this else branch the status is always 1. The message is toasted and
                    // also passed to loadAgreeDealData as the result, then false is returned.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().showToastMsg(response.getMessage());
                            getView().loadAgreeDealData(response.getMessage());
                        }
                        return false;
                    }
                }
                return true;
            }

            // Passes the String payload to the same loadAgreeDealData that parseStatus uses for
            // the message.
            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().loadAgreeDealData(response);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().showLoadFailMsg(errorResponese.toString());
            }

        });
    }

    @Override
    public ComplaintDetailDealModel createModel() {
        return new ComplaintDetailDealModel();
    }
}

/*
 * Submits and withdraws a tenant complaint through a CollectModel from createModel. submitComplain
 * sends the body map and url through loadCollectData and shows the returned ComplainDetailBean
 * with showActionDetail. withdrawComplain goes through loadDelCollect with a String payload. Both
 * requests wrap the work in onStartLoading and onFinishLoading and toast any status other than 1.
 * Both also send the ErrorResponese's toString to showActionToast.
 */
package com.callenix.zuhaowan.ui.tenantmine.collect;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ComplainDetailBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.ComplainActionContract;
import com.callenix.zuhaowan.ui.tenantmine.model.CollectModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * function : 租客-投诉处理
 */
public class TenantComplaintDealPresenter extends BasePresenter<CollectModel, ComplainActionContract.View> implements ComplainActionContract.Presenter {
    @Override
    protected CollectModel createModel() {
        return createCollectModel();
    }

    /**
     * Protected factory behind createModel; a subclass can return another CollectModel for both
     * requests here.
     */
    protected CollectModel createCollectModel() {
        return new CollectModel();
    }

    public TenantComplaintDealPresenter(ComplainActionContract.View view) {
        super(view);
    }


    @Override
    public void submitComplain(HashMap<String, Object> body, String url) {
        getModel().loadCollectData(body, url, new DFCallBack<ComplainDetailBean>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().onStartLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<ComplainDetailBean> response) {
                // Status 1 is the only accepted value. Any other status shows its message as a
                // toast and returns false; for example, a status 0 reply shows the server text.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(ComplainDetailBean complainDetailBean) {
                onDetail(complainDetailBean);
            }

            // The parsed complaint detail is passed as is to showActionDetail, the same view
            // method for every successful submission.
            public void onDetail(ComplainDetailBean complainDetailBean) {
                if (getView() != null) {
                    getView().showActionDetail(complainDetailBean);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showActionToast(errorResponese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().onFinishLoading();
                }
            }
        });
    }



    @Override
    public void withdrawComplain(HashMap<String, Object> body, String url) {
        getModel().loadDelCollect(body, url, new DFCallBack<String>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().onStartLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<String> response) {
                // The status decides which view calls run. A status other than 1 only shows the
                // message as a toast. Status 1 shows it as a toast and also passes the same
                // message to showActionError.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                } else if(response.getStatus() == 1){
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                        getView().showActionError(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(String s) {
                onWithdraw(s);
            }

            // Passes the returned string to showActionError, the same view method that receives
            // the status-1 message in parseStatus.
            public void onWithdraw(String s) {
                if (getView() != null) {
                    getView().showActionError(s);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // Transport or parse failures go to showActionToast as the ErrorResponese's
                    // toString form.
                    getView().showActionToast(errorResponese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().onFinishLoading();
                }
            }
        });
    }
}

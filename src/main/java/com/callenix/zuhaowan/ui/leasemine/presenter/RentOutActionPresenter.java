/*
 * Sends an edit action for a rent-out order to a URL the caller chooses, through
 * LeaseEditModel.postEdit, and reports the outcome to the order action view. The request callback
 * shows loading on start and hides it on finish. It sends the server message to the view while
 * checking the status, and shows transport errors with showMessage. Each view call is skipped when
 * getView() returns null.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.ui.leasemine.contract.OrderActionContract;
import com.callenix.zuhaowan.ui.leasemine.model.LeaseEditModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class RentOutActionPresenter extends BasePresenter<LeaseEditModel, OrderActionContract.OrderActionView> implements OrderActionContract.OrderActionPresenter {
    public RentOutActionPresenter(OrderActionContract.OrderActionView view) {
        super(view);
    }

    @Override
    protected LeaseEditModel createModel() {
        return createActionModel();
    }

    /**
     * Separate factory hook so a subclass can supply its own LeaseEditModel; createModel delegates
     * here.
     */
    protected LeaseEditModel createActionModel() {
        return new LeaseEditModel();
    }

    @Override
    public void submitOrderAction(HashMap<String, Object> params, String url) {
        // postEdit takes the URL first and the params second, the reverse of this method's
        // parameter order.
        this.getModel().postEdit(url, params, new DFCallBack<String>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 sends the message to both showToastMsg and showError; any other status
                // only toasts it; both branches return false.
                boolean isContinue = true;
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    isContinue = false;
                } else if (response.getStatus() == 1) {
                    isContinue = false;
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                        getView().showError(response.getMessage());
                    }
                }
                return isContinue;
            }

            @Override
            public void onSuccess(String data) {
                handleSubmitResult(data);
            }

            // Passes the raw response string to showError, the same view method used for the
            // status-1 message.
            private void handleSubmitResult(String data) {
                if (getView() != null) {
                    getView().showError(data);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showMessage(error.getMessage());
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

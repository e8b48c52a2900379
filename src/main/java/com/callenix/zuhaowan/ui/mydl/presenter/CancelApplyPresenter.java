/*
 * Submits a cancel-apply request through a DlSimpleModel and reports the outcome to a
 * DlSimpleContract.View. createModel hands the base class the model built by
 * createCancelApplyModel, and requestAction later casts getModel() back to DlSimpleModel, so the
 * two must agree. Each request gets a callback that shows loading on start, hides it on finish,
 * sends errors to showResult and passes responses to handleResponse, which picks the view method
 * by status. Every view call first checks getView() for null, so a callback that arrives after the
 * view is gone does nothing.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.mydl.contract.DlSimpleContract;
import com.callenix.zuhaowan.ui.mydl.model.DlSimpleModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 撤销申请
 */

public class CancelApplyPresenter extends BasePresenter implements DlSimpleContract.Presenter {
    public CancelApplyPresenter(DlSimpleContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return createCancelApplyModel();
    }

    /**
     * Subclasses may override this, but the result must still be a DlSimpleModel or the cast in
     * requestAction throws ClassCastException.
     */
    protected DlSimpleModel createCancelApplyModel() {
        return new DlSimpleModel();
    }

    @Override
    public void requestAction(HashMap<String, Object> params, String url) {
        ((DlSimpleModel) getModel()).postAction(params, url, new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((DlSimpleContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((DlSimpleContract.View) getView()).hideLoading();
                }
            }

            @Override
            public void onError(ErrorResponese err) {
                if (getView() != null) {
                    ((DlSimpleContract.View) getView()).showResult(err.toString());
                }
            }

            // Returns true for any response, so the success check is done by handleResponse from
            // the status field instead.
            @Override
            public boolean parseStatus(BaseResponse object) {
                return true;
            }

            public void handleResponse(BaseResponse<Object> response) {
                if (getView() == null) {
                    return;
                }
                // Status 1 means the cancellation was accepted, and its fixed confirmation text
                // goes to showError; any other status shows the server's message through
                // showResult.
                if (response.getStatus() == 1) {
                    ((DlSimpleContract.View) getView()).showError("撤销申请提交成功");
                } else {
                    ((DlSimpleContract.View) getView()).showResult(response.getMessage());
                }
            }
        });
    }
}

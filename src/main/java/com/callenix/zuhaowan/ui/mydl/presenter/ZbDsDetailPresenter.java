/*
 * Requests a single detail record through ZbDsDetailModel and shows it on ZbDsDetailContract.View.
 * requestDetail posts the params to the url. The callback shows loading on start and hides it on
 * finish. When the status is 1 it passes the ZbDsDetailBean to showDetail; otherwise it sends the
 * message, or the error's text, to showError. Every view call is skipped while getView() returns
 * null.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.ZbDsDetailBean;
import com.callenix.zuhaowan.ui.mydl.contract.ZbDsDetailContract;
import com.callenix.zuhaowan.ui.mydl.model.ZbDsDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ZbDsDetailPresenter extends BasePresenter implements ZbDsDetailContract.Presenter {
    public ZbDsDetailPresenter(ZbDsDetailContract.View view) {
        super(view);
    }


    @Override
    protected IBaseModel createModel() {
        // Returns createDetailModel(). requestDetail casts getModel() to ZbDsDetailModel, so any
        // override must keep returning that type.
        return createDetailModel();
    }

    protected ZbDsDetailModel createDetailModel() {
        return new ZbDsDetailModel();
    }

    /**
     * The argument order differs between the two calls: callers pass the url first, but postData
     * takes the params first and the url second.
     */
    @Override
    public void requestDetail(String url, HashMap<String, Object> params) {
        ((ZbDsDetailModel) getModel()).postData(params, url, new MyDFCallBack<BaseResponse<ZbDsDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<ZbDsDetailBean> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                // super.onStart runs before showLoading, so the base callback's start handling is
                // kept.
                super.onStart(request);
                if (getView() != null) {
                    ((ZbDsDetailContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((ZbDsDetailContract.View) getView()).hideLoading();
                }
            }

            public void handleResponse(BaseResponse<ZbDsDetailBean> response) {
                // Only status 1 succeeds. For example, status 0 with message "m" calls
                // showError("m"), and showDetail is never reached for that response.
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((ZbDsDetailContract.View) getView()).showError(response.getMessage());
                } else {
                    if (getView() != null)
                        ((ZbDsDetailContract.View) getView()).showDetail(response.getData());
                }
            }

            @Override
            public void onError(ErrorResponese errors) {
                // toString is called directly on errors, so this path needs a non-null errors
                // object.
                if (getView() != null)
                    ((ZbDsDetailContract.View) getView()).showError(errors.toString());
            }
        });
    }
}

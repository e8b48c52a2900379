/*
 * Sends a task request through DlTaskModel and routes the reply to DlTaskContract.View.
 * requestTask posts the url and map through postTask. The callback shows loading when the request
 * starts and hides it when it finishes. On success, a status of 1 sends the message to showResult
 * and any other status sends it to showError. Transport errors also go to showError.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.mydl.contract.DlTaskContract;
import com.callenix.zuhaowan.ui.mydl.model.DlTaskModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class ActionPresenter extends BasePresenter implements DlTaskContract.Presenter {
    public ActionPresenter(DlTaskContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        // Delegates to createActionModel so that a subclass can choose the model. requestTask
        // casts getModel() to DlTaskModel, so any replacement must still be a DlTaskModel or a
        // subclass of it.
        return createActionModel();
    }

    protected DlTaskModel createActionModel() {
        return new DlTaskModel();
    }

    @Override
    public void requestTask(String url, Map<String, Object> map) {
        ((DlTaskModel) getModel()).postTask(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse(data);
            }

            @Override
            public void onStart(Request request) {
                // super.onStart runs before showLoading, so MyDFCallBack's own start handling is
                // kept ahead of the view update.
                super.onStart(request);
                if (getView() != null) {
                    ((DlTaskContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((DlTaskContract.View) getView()).hideLoading();
                }
            }

            public void handleResponse(BaseResponse<String> response) {
                // Only status 1 counts as success. For example, status 0 with message "m" calls
                // showError("m"). Both branches pass getMessage() rather than getData(), so the
                // view only ever receives the message text.
                if (response.getStatus() != 1) {
                    if (getView() != null)
                        ((DlTaskContract.View) getView()).showError(response.getMessage());
                } else {
                    if (getView() != null)
                        ((DlTaskContract.View) getView()).showResult(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errors) {
                // String.valueOf turns a null errors into the text "null" instead of throwing, and
                // otherwise uses the object's toString.
                if (getView() != null)
                    ((DlTaskContract.View) getView()).showError(String.valueOf(errors));
            }
        });
    }


}

/*
 * Posts a task request through MineTaskModel and reports the string result to MineTaskView. The
 * loading indicator is shown when the request starts and hidden when it finishes. The base
 * callback's start and finish handling runs before the view is updated. The server message goes to
 * showMessage on status 1 and to showFailure on any other status. Each view call is null-checked,
 * so callbacks that arrive while no view is attached change nothing.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.mine.contract.MineTaskContract;
import com.callenix.zuhaowan.ui.mine.model.MineTaskModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class StringPresenter extends BasePresenter implements MineTaskContract.MineTaskPresenter {
    public StringPresenter(MineTaskContract.MineTaskView view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    protected MineTaskModel newModel() {
        return new MineTaskModel();
    }

    /**
     * The URL and params go unchanged to postTask.
     */
    @Override
    public void requestData(String url, Map<String, Object> params) {
        ((MineTaskModel) getModel()).postTask(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                BaseResponse<String> response;
                response = o;
                handleResponse(response);
            }

            @Override
            public void onStart(Request request) {
                // super runs before the view call, so the base callback's own start handling is
                // kept.
                super.onStart(request);
                if (getView() != null) {
                    ((MineTaskContract.MineTaskView) getView()).showRequestLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((MineTaskContract.MineTaskView) getView()).hideRequestLoading();
                }
            }

            // Returns true for every status, so the success, failure and any other code all reach
            // handleResponse.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            // Both branches show the server's message text; only the view method differs.
            public void handleResponse(BaseResponse<String> response) {
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((MineTaskContract.MineTaskView) getView()).showMessage(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        ((MineTaskContract.MineTaskView) getView()).showFailure(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {

            }
        });
    }
}

/*
 * Runs a GET through ClientModel for a URL and parameters supplied by the caller, expects a
 * string-to-string map, and passes each stage to the view. Progress is shown when the request
 * starts and hidden when it finishes. A status other than 1, or a network error, is reported
 * through showLoadFailMsg, and a delivered map goes to doMyAdServiceResult. Each view call is
 * null-checked because the view may be gone when a callback fires.
 */
package com.callenix.zuhaowan.clientservice;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class ClientPresenter extends BasePresenter<ClientModel, ClientContract.View> implements ClientContract.Presenter {
    public ClientPresenter(ClientContract.View view) {
        super(view);

    }

    @Override
    public ClientModel createModel() {
        return new ClientModel();
    }

    @Override
    public void doKFInfoRequest(String url, Map<String, Object> map) {
        getModel().doAdServiceResult(url,  map, new DFCallBack<Map<String, String>>() {

            @Override
            public void onStart(Request<Map<String, String>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<Map<String, String>> baseResponse) {
                // Unlike the sale presenters, this method alone decides success: status 1 returns
                // true, and any other value returns false after the message is reported.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(Map<String, String> adBeanList) {
                if (getView() != null) {
                    getView().doMyAdServiceResult(adBeanList);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.getMessage());
                }
            }
        });
    }
}

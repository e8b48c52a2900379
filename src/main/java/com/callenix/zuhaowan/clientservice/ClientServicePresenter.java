/*
 * Connects the service page view to ClientServiceModel: requestServiceInfo starts the fetch, and
 * an anonymous DFCallBack passes each stage of the request on to the view. Every callback method
 * checks getView() for null first, so a view that has gone simply gets nothing.
 */
package com.callenix.zuhaowan.clientservice;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class ClientServicePresenter extends BasePresenter implements ClientServiceContract.Presenter {

    public ClientServicePresenter(ClientServiceContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        // Going through newModel lets a subclass supply its own ClientServiceModel, which the cast
        // in requestServiceInfo relies on.
        return newModel();
    }

    protected ClientServiceModel newModel() {
        return new ClientServiceModel();
    }

    @Override
    public void requestServiceInfo(String url, Map<String, Object> params) {
        ((ClientServiceModel) getModel()).fetch(url, params, new DFCallBack<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> data) {
                // The success payload must be a Map of strings that holds the "kf" page address.
                showServiceUrl(data);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((ClientServiceContract.View) getView()).onLoadingStart();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Only status 1 passes; any other status, for example 0, sends the server message
                // to the view and returns false.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        ((ClientServiceContract.View) getView()).onPromptMessage(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            // This is a helper, not a DFCallBack override, and only onSuccess calls it here.
            public void showServiceUrl(Map<String, String> url) {
                if (getView() != null) {
                    ((ClientServiceContract.View) getView()).onUrlLoaded(url);
                }
            }


            @Override
            public void onError(ErrorResponese responese) {
                // Transport or parse failures reuse the same prompt path as a rejected status.
                if (getView() != null) {
                    ((ClientServiceContract.View) getView()).onPromptMessage(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                // Ends the loading state begun in onStart, so the spinner is cleared whether the
                // request succeeded or failed.
                if (getView() != null) {
                    ((ClientServiceContract.View) getView()).onLoadingEnd();
                }
            }
        });
    }
}

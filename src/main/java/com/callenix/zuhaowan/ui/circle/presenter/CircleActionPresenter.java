/*
 * Sends a circle action request through the model and routes each stage to the view: a loading
 * indicator is shown when the request starts and hidden when it finishes. The response is
 * dispatched by its status, and request errors appear as a toast. Every view call is guarded
 * against a null view.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.contract.CircleActionContract;
import com.callenix.zuhaowan.ui.circle.model.CircleActionModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class CircleActionPresenter extends BasePresenter implements CircleActionContract.Presenter {


    /**
     * Delegates to newModel, so a subclass can supply a different model by overriding newModel
     * alone.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    public CircleActionPresenter(CircleActionContract.View view) {
        super(view);
    }

    protected CircleActionModel newModel() {
        return new CircleActionModel();
    }

    /**
     * getModel() is cast to CircleActionModel, so newModel must return that type or this throws
     * ClassCastException.
     */
    @Override
    public void doAction(String url, Map<String, Object> map) {
        ((CircleActionModel) getModel()).doAction(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> t) {
                handleResponse( (BaseResponse<String>)t);
            }

            @Override
            public void onStart(Request request) {
                // The base callback's start handling runs before the loading indicator appears.
                super.onStart(request);
                // The view may be null here, so this call is skipped rather than throwing.
                if (getView() != null) {
                    ((CircleActionContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((CircleActionContract.View) getView()).hideLoading();
                }
            }

            // A status of exactly 1 passes the data string to showError; any other status, such as
            // 0, shows the message as a toast.
            public void handleResponse(BaseResponse<String> data) {
                // Logs the whole response at error level, whatever its status.
                Log.e("更新信息:", data.toString());
                if (data.getStatus() == 1) {
                    if (getView() != null) {
                        ((CircleActionContract.View) getView()).showError(data.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((CircleActionContract.View) getView()).showToast(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Shows the error object's toString output directly as toast text.
                if (getView() != null) {
                    ((CircleActionContract.View) getView()).showToast(responese.toString());
                }
            }
        });
    }

}

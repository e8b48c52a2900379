/*
 * Drives the area list screen. loadAreas asks the AreaModel for a GET request and attaches a
 * callback that shows the view's loading indicator when the request starts and hides it when it
 * finishes. On status 1 the callback passes the data on, and it reports any other status or an
 * onError failure through showError. The model comes from createModel, which forwards to the
 * overridable createAreaModel, and each view call first checks that getView() is not null.
 */
package com.callenix.zuhaowan.ui.activitys.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.ActivityAreaBean;
import com.callenix.zuhaowan.ui.activitys.contract.AreaContract;
import com.callenix.zuhaowan.ui.activitys.model.AreaModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class AreaPresenterImpl extends BasePresenter implements AreaContract.AreaPresenter {

    public AreaPresenterImpl(AreaContract.AreaView view) {
        super(view);
    }

    /**
     * This is the factory that createModel forwards to. An override must still return an
     * AreaModel, because loadAreas casts getModel() to that type.
     */
    protected AreaModel createAreaModel(){
        return new AreaModel();
    }

    @Override
    protected IBaseModel createModel() {
        return createAreaModel();
    }

    @Override
    public void loadAreas(String url,HashMap<String, Object> params, final boolean isRefresh) {
        // When the base presenter holds no model, the request is dropped and the view gets no
        // loading, data or error callback at all.
        if (null != getModel()) {
            ((AreaModel) getModel()).fetchAreas(url, params, new MyDFCallBack<BaseResponse<List<ActivityAreaBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<ActivityAreaBean>> o) {
                    handleAreas(o);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (null != getView()) {
                        ((AreaContract.AreaView) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (null != getView()) {
                        ((AreaContract.AreaView) getView()).hideLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Accepts every response in this hook. The success check is made in
                    // handleAreas instead, by comparing the status with 1.
                    return true;
                }

                public void handleAreas(BaseResponse<List<ActivityAreaBean>> response) {
                    // Status 1 is the only success code. For example, status 1 sends getData() and
                    // the caller's isRefresh to showAreas, while status 0 shows the response's
                    // message as an error.
                    if (response.getStatus() == 1) {
                        if (null != getView()) {
                            ((AreaContract.AreaView) getView()).showAreas(response.getData(), isRefresh);
                        }
                    } else {
                        if (null != getView()) {
                            ((AreaContract.AreaView) getView()).showError(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // Failures reported through onError are shown using the error object's
                    // toString text, not a server message, so the wording differs from the
                    // status-based errors above.
                    if (null != getView()) {
                        ((AreaContract.AreaView) getView()).showError(responese.toString());
                    }
                }

            });

        }
    }

}

/*
 * Loads a circle's details and sends a forward request through CircleDetailModel, reporting
 * results to CircleDetailContract.View. Both methods attach a MyDFCallBack whose parseStatus
 * returns true for every status, so the status is judged in each local handleResponse instead.
 * There, status 1 counts as success and any other status shows the body's message through
 * showToast. Loading16 is shown on start and hidden on finish, and transport errors appear as a
 * toast of the error's string form.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.CircleForDetailBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleDetailContract;
import com.callenix.zuhaowan.ui.circle.model.CircleDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * Presenter for the circle detail screen. Its callbacks skip the view once it is detached.
 */
public class DetailPresenter extends BasePresenter<CircleDetailModel,CircleDetailContract.View> implements CircleDetailContract.Presenter{
    public DetailPresenter(CircleDetailContract.View view) {
        super(view);
    }

    @Override
    protected CircleDetailModel createModel() {
        return new CircleDetailModel();
    }



    @Override
    public void loadCircleDetail(String cid, HashMap<String, Object> params) {
        // The callback type is the whole BaseResponse envelope, so onSuccess reads status, data
        // and message itself rather than receiving only the data.
        getModel().loadCircleDetail(cid,params, new MyDFCallBack<BaseResponse<CircleForDetailBean>>() {
            @Override
            public void onSuccess(BaseResponse<CircleForDetailBean> object) {
                handleResponse(object);
            }
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                getView().showLoading16();
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() == null) return;
                getView().showToast(error.toString());

            }
            @Override
            public void onFinish() {
                if (getView() == null) return;
                getView().hideLoading16();
            }

            // With status 1 the data field goes to showCircleDetail. For example, status 0 with
            // message "m" shows "m" as a toast and leaves the detail view unfilled.
            public void handleResponse(BaseResponse<CircleForDetailBean> value) {
                if (getView() == null) return;
                if (value.getStatus() == 1) {
                    getView().showCircleDetail( value.getData());
                } else {
                    getView().showToast( value.getMessage());
                }
            }
        });
    }

    @Override
    public void followCircle(String cid, HashMap<String, Object> params) {
        // Uses the model's postSecond with the same cid and params. The body's data is typed
        // String, but only its status and message are read.
        getModel().postSecond(cid,params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> object) {
                handleResponse(object);
            }
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                getView().showLoading16();
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() == null) return;
                getView().showToast(error.toString());

            }
            @Override
            public void onFinish() {
                if (getView() == null) return;
                getView().hideLoading16();
            }

            public void handleResponse(BaseResponse<String> value) {
                if (getView() == null) return;
                if (value.getStatus() == 1) {
                    // On status 1 a fixed text is passed to showError, not showToast, and the
                    // server's message is ignored in that case.
                    getView().showError("转发成功");
                } else {
                    getView().showToast(value.getMessage());
                }
            }
        });
    }
}

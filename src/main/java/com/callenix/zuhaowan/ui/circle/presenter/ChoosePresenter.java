/*
 * Sends circle-choosing requests through ChooseModel.post and passes each reply to the
 * CircleChooseContract.View2 screen. Both public methods forward the caller's orderby and params
 * unchanged. Each attaches an anonymous DFCallBack that shows loading15 on start and hides it on
 * finish, so the view brackets every request. A reply whose status is not 1 becomes a showToastMsg
 * call, and transport errors go to showToast as the error's string form. searchCircles only logs a
 * successful body, while loadChooseCircles hands the parsed CircleChooseBean to the view through
 * showCircles, and every view call first checks getView() for null.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.ui.circle.bean.CircleChooseBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleChooseContract;
import com.callenix.zuhaowan.ui.circle.model.ChooseModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class ChoosePresenter extends BasePresenter<ChooseModel,CircleChooseContract.View2> implements CircleChooseContract.Presenter2{
    public ChoosePresenter(CircleChooseContract.View2 view) {
        super(view);
    }

    @Override
    protected ChooseModel createModel() {
        return new ChooseModel();
    }

    @Override
    public void searchCircles(String orderby,Map<String, Object> params) {
        // The callback is typed Object, so the body is not mapped to a bean and its contents never
        // reach the view.
        getModel().post(orderby,params, new DFCallBack<Object>() {
            @Override
            public void onStart(Request request) {
                if(getView()!=null)getView().showLoading15();
            }
            @Override
            public boolean parseStatus(BaseResponse response) {
                // Only status 1 passes. Any other status sends the message to showToastMsg
                // and returns false.
                if (response.getStatus() != 1) {
                    if (getView() != null) getView().showToastMsg(response.getMessage());
                    return false;
                }
                return true;
            }
            @Override
            public void onSuccess(Object object) {
                // Only logs the object.
                Log.e("更新信息:", object.toString());
            }

            @Override
            public void onError(ErrorResponese error) {
                if(getView()!=null)getView().showToast(error.toString());
            }
            @Override
            public void onFinish() {
                if(getView()!=null)getView().hideLoading15();
            }
        });
    }

    @Override
    public void loadChooseCircles(String orderby,Map<String, Object> params) {
        // Typed CircleChooseBean, so onSuccess receives the parsed bean directly. The status rule
        // is the same as in searchCircles: only status 1 passes, and any other status toasts the
        // server message.
        getModel().post(orderby,params, new DFCallBack<CircleChooseBean>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() != 1) {
                    if (getView() != null) getView().showToastMsg(response.getMessage());
                    return false;
                }
                return true;
            }
            @Override
            public void onSuccess(CircleChooseBean object) {
                handleCircles((CircleChooseBean) object);
            }

            @Override
            public void onStart(Request request) {
                if(getView()!=null)getView().showLoading15();
            }

            // This helper lives inside the anonymous callback. It logs the bean before the null
            // check, so the log line is written even when no view is attached.
            public void handleCircles(CircleChooseBean value) {
                Log.e("更新信息:", value.toString());
                if (getView() != null) getView().showCircles( value);
            }

            @Override
            public void onError(ErrorResponese error) {
                if(getView()!=null)getView().showToast(error.toString());
            }
            @Override
            public void onFinish() {
                if(getView()!=null)getView().hideLoading15();
            }

        });
    }
}

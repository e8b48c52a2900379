/*
 * Sends one circle operation request to a URL supplied by the caller and maps the result onto the
 * CircleOperateContract view. doOperate passes url and params to the model's operate call along
 * with an anonymous MyDFCallBack. On start and on finish, the callback runs the base behaviour
 * first and then shows or hides the loading indicator. A response with status 1 passes its data
 * string to showError. Any other status, and any onError call, shows text as a toast.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.contract.CircleOperateContract;
import com.callenix.zuhaowan.ui.circle.model.CircleOperateModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class CircleDataPresenter extends BasePresenter implements CircleOperateContract.Presenter {
    @Override
    protected IBaseModel createModel() {
        // createModel defers to the protected factory below, so a subclass can swap the model by
        // overriding createCircleDataModel. Whatever it returns must still be a
        // CircleOperateModel, or the cast in doOperate throws ClassCastException.
        return createCircleDataModel();
    }


    public CircleDataPresenter(CircleOperateContract.View view) {
        super(view);
    }


    protected CircleOperateModel createCircleDataModel() {
        return new CircleOperateModel();
    }

    @Override
    public void doOperate(String url, Map<String, Object> params) {


        ((CircleOperateModel) getModel()).operate(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((CircleOperateContract.View) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((CircleOperateContract.View) getView()).hideLoading();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> o) {
                handleResponse(o);
            }

            public void handleResponse(BaseResponse<String> object) {
                Log.e("更新信息:",object.toString());
                // Only status 1 takes this branch. Every other value, such as 0, falls through to
                // the toast.
                if (object.getStatus() == 1) {

                    if (getView() != null) {
                        ((CircleOperateContract.View) getView()).showError(object.getData());
                    }

                } else {

                    if (getView() != null) {
                        ((CircleOperateContract.View) getView()).showToast(object.getMessage());
                    }

                }

            }


            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((CircleOperateContract.View) getView()).showToast(responese.toString());
                }
            }
        });

    }
}

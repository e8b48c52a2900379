/*
 * Fetches system messages for a view. getData passes the parameters and tag to the model, and an
 * anonymous DFCallBack turns each stage of the request into view calls. It shows progress at start
 * and hides it at finish, and passes a parsed SystemMsgBean to getDataResult. A non-1 status or an
 * error is shown as a toast. Each callback first checks getView() for null, so a response that
 * arrives after the view is detached touches no UI.
 */
package com.callenix.zuhaowan.ui.message.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.SystemMsgBean;
import com.callenix.zuhaowan.ui.message.contract.SystemMsgContract;
import com.callenix.zuhaowan.ui.message.model.SystemMsgModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class SystemMsgPresenter extends BasePresenter<SystemMsgModel, SystemMsgContract.View> implements SystemMsgContract.Presenter {

    public SystemMsgPresenter(SystemMsgContract.View view) {
        super(view);
    }

    @Override
    public SystemMsgModel createModel() {
        return new SystemMsgModel();
    }

    @Override
    public void getData(String tag, Map<String, Object> params) {
        getModel().loadData(params, tag, new DFCallBack<SystemMsgBean>() {
            @Override
            public void onStart(Request<SystemMsgBean, ? extends Request> request) {
                if (null != getView()) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Only status 1 is accepted; any other value, say 0 or -1, toasts the server
                // message and returns false.
                if (baseResponse.getStatus() != 1) {
                    if (null != getView()) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onFinish() {
                if (null != getView()) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(SystemMsgBean systemMsgBean) {
                if (null != getView()) {
                    getView().getDataResult(systemMsgBean);
                }
            }


            @Override
            public void onError(ErrorResponese response) {
                if (null != getView()) {
                    getView().showToastMsg(response.toString());
                }
            }



        });
    }
}

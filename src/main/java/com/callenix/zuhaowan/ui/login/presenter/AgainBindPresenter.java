/*
 * Drives the re-bind request for a login screen: registerBind passes the url and params to
 * AgainBindModel.bindUser and reacts to each callback stage. A progress indicator is shown on
 * start and cleared on finish. The view may be gone by the time a callback fires, so each stage
 * checks getView() before using it. On status 1 the returned user is stored through the model, a
 * UserEvent is posted on DFBus, and the view is told of success. Any other status, or a transport
 * error, goes to requestFail.
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.library.DFBus;
import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.UserBean;
import com.callenix.zuhaowan.event.UserEvent;
import com.callenix.zuhaowan.ui.login.contract.AgainbindContract;
import com.callenix.zuhaowan.ui.login.model.AgainBindModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class AgainBindPresenter extends BasePresenter<AgainBindModel, AgainbindContract.View>
        implements AgainbindContract.Presenter {
    public AgainBindPresenter(AgainbindContract.View view) {
        super(view);
    }

    @Override
    public AgainBindModel createModel() {
        return new AgainBindModel();
    }

    @Override
    public void registerBind(String url, HashMap<String, Object> params) {

        getModel().bindUser(url, params, new MyDFCallBack<BaseResponse<UserBean>>() {
            @Override
            public void onStart(Request<BaseResponse<UserBean>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }

            // Accepts every envelope so the status decision happens in onSuccess, which has the
            // full BaseResponse and splits status 1 from every other code.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<UserBean> response) {

                if (response.getStatus() == 1) {
                    // Saving comes before the UserEvent post, so any subscriber that reads stored
                    // user data when the event arrives sees the new user. The model is
                    // null-checked like the view, and the event is posted even when the model is
                    // absent.
                    if (getModel() != null) {
                        getModel().saveUserInfo(response.getData());
                    }
                    DFBus.getInstance().post(new UserEvent());
                    if (getView() != null) {
                        getView().registerbindSuccess("绑定成功");
                    }
                } else {
                    if (getView() != null) {
                        getView().requestFail(response.getMessage());
                    }
                }

            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().requestFail(error.toString());
                }
            }
        });
    }
}

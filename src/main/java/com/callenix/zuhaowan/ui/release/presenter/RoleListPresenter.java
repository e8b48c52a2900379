/*
 * Sends a role-deletion request through RoleListModel and reports the outcome to the view. The
 * callback shows and hides progress around the request and reports transport errors with the error
 * object's toString() text. In onSuccess, only status 1 counts as success and passes the server's
 * message to loadDelRole, while any other status shows that message as a failure. getView() is
 * used without a null check, so a view must be attached throughout.
 */
package com.callenix.zuhaowan.ui.release.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.release.contract.RoleListContract;
import com.callenix.zuhaowan.ui.release.model.RoleListModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class RoleListPresenter extends BasePresenter<RoleListModel, RoleListContract.View> implements RoleListContract.Presenter {
    public RoleListPresenter(RoleListContract.View rootView) {
        super(rootView);
    }

    @Override
    public RoleListModel createModel() {
        return new RoleListModel();
    }

    @Override
    public void doDelRole(String url, Map<String, Object> params) {
        // The params map goes to the model as given. Unlike the template deletion, this class
        // reads no id back from it.
        getModel().loadDelRole(url,params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }


            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().showLoadFailMsg(errorResponese.toString());
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                if (data.getStatus() == 1) {
                    // On success the view receives only the reply's message text, and the data
                    // field is not used.
                    getView().loadDelRole(data.getMessage());
                } else {
                    getView().showLoadFailMsg(data.getMessage());
                }
            }
        });
    }
}

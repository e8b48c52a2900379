/*
 * Sends a caller-built parameter map and route through QueryModel's getQuery and reports the
 * outcome to a UserInfoContract view. A response with status 1 passes its UserEntrty data to
 * onUserInfo; any other status passes the response message to onError. A failed request passes the
 * error's string form to onError. Each path checks getView() for null first, so a result that
 * arrives with no view is dropped.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.UserEntrty;
import com.callenix.zuhaowan.ui.main.contract.UserInfoContract;
import com.callenix.zuhaowan.ui.main.model.QueryModel;

import java.util.HashMap;

public class UserEntryPresenter extends BasePresenter implements UserInfoContract.Presenter {
    @Override
    protected IBaseModel createModel() {
        // submitUserInfo casts getModel() to QueryModel, which matches the type that
        // createUserModel returns.
        return createUserModel();
    }

    public UserEntryPresenter(UserInfoContract.View view) {
        super(view);
    }

    protected QueryModel createUserModel() {
        return new QueryModel();
    }

    @Override
    public void submitUserInfo(HashMap<String,Object> map, String route) {
        ((QueryModel) getModel()).getQuery(map, route, new MyDFCallBack<BaseResponse<UserEntrty>>() {
            @Override
            public void onSuccess(BaseResponse<UserEntrty> t) {
                handleResponse((BaseResponse) t);
            }

            public void handleResponse(BaseResponse<UserEntrty> response) {
                // Only status 1 counts as success; 0 or any other value goes to onError with the
                // server message.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((UserInfoContract.View) getView()).onUserInfo(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        ((UserInfoContract.View) getView()).onError(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((UserInfoContract.View) getView()).onError(String.valueOf(responese));
                }
            }
        });
    }
}

/*
 * Sends a POST request with a key-value map through RentPostHashModel and passes the account
 * equipment reply to an AccountEquiaView. Loading is shown in onStart and hidden in onFinish. The
 * data is shown when the status is 1; otherwise the server message, or the error text, is shown as
 * a toast. The model is built by newModel, and each request casts getModel() back to
 * RentPostHashModel.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.AccountEquiaInfoBean;
import com.callenix.zuhaowan.ui.rent.api.RentPostHashModel;
import com.callenix.zuhaowan.ui.rent.contract.AccountEquiaContract;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class AccountInfoPresenter extends BasePresenter implements AccountEquiaContract.AccountEquiaPresenter {

    /**
     * Delegates to newModel so a subclass can supply another model, and newModel's declared return
     * type keeps the RentPostHashModel cast in loadAccountEquia valid.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    public AccountInfoPresenter(AccountEquiaContract.AccountEquiaView view) {
        super(view);
    }

    protected RentPostHashModel newModel() {
        return new RentPostHashModel();
    }

    /**
     * url and params go to postHashMap unchanged, and the view is called in every callback without
     * a null check.
     */
    @Override
    public void loadAccountEquia(String url, HashMap<String, Object> params) {

        ((RentPostHashModel) getModel()).postHashMap(url, params, new MyDFCallBack<BaseResponse<AccountEquiaInfoBean>>() {
            @Override
            public void onSuccess(BaseResponse<AccountEquiaInfoBean> data) {
                BaseResponse<AccountEquiaInfoBean> response = (BaseResponse<AccountEquiaInfoBean>) data;
                handleResponse(response);
            }

            @Override
            public void onStart(Request request) {
                ((AccountEquiaContract.AccountEquiaView) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((AccountEquiaContract.AccountEquiaView) getView()).hideLoading();
            }

            public void handleResponse(BaseResponse<AccountEquiaInfoBean> response) {
                // Status 1 is the only value treated as success. For example, status 0 shows
                // response.getMessage() as a toast and the data is not shown.
                if (response.getStatus() == 1) {
                    ((AccountEquiaContract.AccountEquiaView) getView()).showAccountEquiaInfo(response.getData());
                } else {
                    ((AccountEquiaContract.AccountEquiaView) getView()).showToast(response.getMessage());
                }
            }

            // The toast shows the error object's toString(), not a message field.
            @Override
            public void onError(ErrorResponese responese) {
                ((AccountEquiaContract.AccountEquiaView) getView()).showToast(responese.toString());
            }
        });
    }
}

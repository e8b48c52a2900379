/*
 * Submits a phone-based password change (submitPhone) and a second phone request (submitPhoneCode)
 * through a PhoneModel, reporting to a PhoneContract.View. Both callbacks are MyDFCallBack typed
 * to BaseResponse<String>. Their parseStatus returns true for every response, and the status is
 * judged in the onSuccess handlers instead. Each view call is guarded by a null check on
 * getView().
 */
package com.callenix.zuhaowan.ui.login.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.login.contract.PhoneContract;
import com.callenix.zuhaowan.ui.login.model.PhoneModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 提交通过手机号修改密码的数据
 */
public class PasswordPresenter extends BasePresenter implements PhoneContract.Presenter {

    /**
     * BasePresenter gets the model from createModel, which returns a new PhoneModel.
     */
    public PasswordPresenter(PhoneContract.View mView) {
        super(mView);
    }

    @Override
    public void submitPhone(String url, HashMap<String, Object> map) {
        ((PhoneModel) getModel()).postPhone(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                // The payload must be a BaseResponse, or this throws
                // ClassCastException.
                handleChangeResult(o);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null)
                    ((PhoneContract.View) getView()).onLoadingEnd();

            }

            @Override
            public void onFinish() {

                if (getView() != null) {
                    ((PhoneContract.View) getView()).onCodeSent();

                }


            }

            // Accepts every status. The split between status 1 and the rest happens in
            // handleChangeResult.
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {

                return true;

            }

            // data must be non-null, since getStatus is called without a check. Status 1 reports a
            // fixed success text. Any other status, for example 0, passes the server message to
            // onFailure.
            public void handleChangeResult(BaseResponse<String> data) {
                if (data.getStatus() == 1) {
                    if (getView() != null)
                        ((PhoneContract.View) getView()).onSuccess("修改成功");

                } else {
                    if (getView() != null)
                        ((PhoneContract.View) getView()).onFailure(data.getMessage());

                }

            }

            // Passes toString() of the error rather than getMessage(), so the text shown may
            // differ from BindListPresenter's error toasts.
            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null)
                    ((PhoneContract.View) getView()).onFailure(errorResponese.toString());
            }
        });

    }

    /**
     * Casts getModel() to PhoneModel, so createModel must keep returning one.
     */
    @Override
    public void submitPhoneCode(String url, HashMap<String, Object> map) {
        ((PhoneModel) getModel()).postPhoneCode(url, map, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> o) {
                handleResetResult(o);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null)
                    ((PhoneContract.View) getView()).onLoadingEnd();

            }

            @Override
            public void onFinish() {

                if (getView() != null) {
                    ((PhoneContract.View) getView()).onCodeSent();

                }

            }

            // As in submitPhone, every status is accepted here and sorted in handleResetResult.
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {

                return true;

            }

            // data must be non-null. Any status other than 1 sends the server message to
            // onFailure.
            public void handleResetResult(BaseResponse<String> data) {
                if (data.getStatus() == 1) {

                    if (getView() != null)
                        ((PhoneContract.View) getView()).onLoadingStart();

                } else {
                    if (getView() != null)
                        ((PhoneContract.View) getView()).onFailure(data.getMessage());

                }

            }

            // Like submitPhone's onError, this forwards the error's toString() to onFailure.
            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null)
                    ((PhoneContract.View) getView()).onFailure(errorResponese.toString());

            }

        });
    }


    /**
     * Delegates to createPasswordModel, so a subclass can swap the PhoneModel by overriding that
     * factory.
     */
    @Override
    protected IBaseModel createModel() {
        return createPasswordModel();
    }

    protected PhoneModel createPasswordModel() {
        return new PhoneModel();
    }
}

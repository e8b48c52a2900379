/*
 * Backs the phone-number change screen with two requests to ModityPhoneModel: doGetCode asks for
 * an SMS code, and doModityPhone submits the change. Each request is wrapped in a callback that
 * shows progress at start and hides it at finish. Status 1 responses go to a result method; any
 * other status or a request error goes to showLoadFailMsg as a single message string. Every view
 * call checks getView for null first.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.mine.contract.ModityPhoneContract;
import com.callenix.zuhaowan.ui.mine.model.ModityPhoneModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class ModityPhonePresenter extends BasePresenter<ModityPhoneModel, ModityPhoneContract.View> implements ModityPhoneContract.Presenter {


    public ModityPhonePresenter(ModityPhoneContract.View view) {
        super(view);
    }

    @Override
    public ModityPhoneModel createModel() {
        return new ModityPhoneModel();
    }

    @Override
    public void doModityPhone(String url, Map<String, Object> param) {

        getModel().doModityPhone(url, param, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                // The base callback's own onStart runs before the view is touched; onFinish
                // follows the same order.
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> userInfoEntityResultModel) {
                // Status 1 hands the response data to the view, not the message. For example,
                // status 0 with message "m" becomes showLoadFailMsg("m").
                if (userInfoEntityResultModel.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doModityPhoneResult(userInfoEntityResultModel.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(userInfoEntityResultModel.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // String.valueOf turns a null error into the text "null" instead of throwing.
                    getView().showLoadFailMsg(String.valueOf(errorResponese));
                }
            }

        });
    }

    @Override
    public void doGetCode(String url, Map<String, Object> param) {

        // This has the same callback shape as doModityPhone; only the success branch differs.
        getModel().doGetCode(url, param, new MyDFCallBack<BaseResponse<String>>() {

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> userInfoEntityResultModel) {
                if (userInfoEntityResultModel.getStatus() == 1) {
                    if (getView() != null) {
                        // For the code request, the success case passes the server's message, not
                        // the data, to doCodeSmsResult.
                        getView().doCodeSmsResult(userInfoEntityResultModel.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(userInfoEntityResultModel.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(String.valueOf(errorResponese));
                }
            }

        });
    }
}

/*
 * Sends a bind request by posting a parameter map to a caller-supplied URL through a
 * HashMapPostModel, and reports a successful result to the bound view. bindUser builds an
 * anonymous callback. Only a response whose status is 1 reaches the view, as the string form of
 * its data. Other statuses and request errors produce no view call.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.main.contract.BindContract;
import com.callenix.zuhaowan.ui.main.model.HashMapPostModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class MainStatusPresenter extends BasePresenter<IBaseModel, BindContract.View> implements BindContract.Presenter {

    public MainStatusPresenter(BindContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return createStatusModel();
    }

    /**
     * createModel delegates here, and bindUser casts getModel() to HashMapPostModel, so a subclass
     * override must still return that type.
     */
    protected HashMapPostModel createStatusModel() {
        return new HashMapPostModel();
    }

    @Override
    public void bindUser(HashMap<String, Object> params,String url) {
        ((HashMapPostModel) getModel()).postParams(url, params, new MyDFCallBack<BaseResponse<Object>>() {

            @Override
            public void onSuccess(BaseResponse<Object> o) {
                handleBindResponse(o);
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            // A status-1 response must carry non-null data, since the toString() of that data is
            // what onBindSuccess receives.
            public void handleBindResponse(BaseResponse<Object> response) {

                if (response.getStatus() == 1) {
                    getView().onBindSuccess(response.getData().toString());
                }
            }
        });
    }

}

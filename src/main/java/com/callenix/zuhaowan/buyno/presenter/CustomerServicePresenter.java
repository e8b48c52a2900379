/*
 * Sends two requests to the server through a SaleModel and passes each result to the attached
 * KefuView. requestKefu adds the app token to the caller's map and posts it with
 * requestSaleUpdate, expecting a KefuBean. loadKefu builds its MapParams and posts them with
 * requestSaleCancel, expecting a plain BaseResponse. Both callbacks show loading on start and hide
 * it on finish. On a status other than 1, or on a network error, they toast the server message;
 * otherwise they hand the data to the view. Each view call first checks getView() for null, since
 * a callback can run when no view is attached.
 */
package com.callenix.zuhaowan.buyno.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.buyno.bean.KefuBean;
import com.callenix.zuhaowan.buyno.contract.KefuContract.KefuPresenter;
import com.callenix.zuhaowan.buyno.contract.KefuContract.KefuView;
import com.callenix.zuhaowan.buyno.model.SaleModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class CustomerServicePresenter extends BasePresenter implements KefuPresenter {

    public CustomerServicePresenter(KefuView view) {
        super(view);
    }

    @Override
    public void requestKefu(HashMap<String, Object> params) {
        // Writes into the caller's own map, so the caller sees the added key, and any "token"
        // value already in the map is overwritten.
        params.put("token", App.getApp().getToken());
        ((SaleModel) getModel()).requestSaleUpdate(params, new MyDFCallBack<KefuBean>() {
            @Override
            public void onSuccess(KefuBean data) {
                // Routed through the local helper so the null-view guard lives in one place.
                showCustomerService(data);
            }

            @Override
            public void onStart(Request request) {
                // The base onStart runs first, then the loading indicator is shown.
                super.onStart(request);
                if (CustomerServicePresenter.this.getView() != null)
                    ((KefuView) CustomerServicePresenter.this.getView()).showLoading();
            }

            @Override
            public boolean parseStatus(BaseResponse result) {
                // Only status 1 counts as success. For any other value, for example 0, the server
                // message is toasted and false is returned without consulting the base check.
                if (result.getStatus() != 1) {
                    if (CustomerServicePresenter.this.getView() != null)
                        ((KefuView) CustomerServicePresenter.this.getView()).showToastMsg(result.getMessage());
                    return false;
                }
                return super.parseStatus(result);
            }

            public void showCustomerService(KefuBean bean) {
                if (CustomerServicePresenter.this.getView() != null)
                    ((KefuView) CustomerServicePresenter.this.getView()).showKefu(bean);
            }

            @Override
            public void onError(ErrorResponese result) {
                if (CustomerServicePresenter.this.getView() != null)
                    ((KefuView) CustomerServicePresenter.this.getView()).showToastMsg(result.getMessage());
            }

            @Override
            public void onFinish() {
                // Hiding loading here pairs with showLoading in onStart, so the indicator is
                // cleared on whichever path the request ends.
                super.onFinish();
                if (CustomerServicePresenter.this.getView() != null)
                    ((KefuView) CustomerServicePresenter.this.getView()).hideLoading();
            }
        });
    }

    @Override
    public void loadKefu(MapParams params) {
        ((SaleModel) getModel()).requestSaleCancel(params.build(), new MyDFCallBack<BaseResponse<Object>>() {
            @Override
            public void onSuccess(BaseResponse<Object> data) {
                // The raw cast passes the whole response, status and message included, to the view
                // rather than only its data.
                showResult((BaseResponse) data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (CustomerServicePresenter.this.getView() != null)
                    ((KefuView) CustomerServicePresenter.this.getView()).showLoading();
            }

            @Override
            public boolean parseStatus(BaseResponse result) {
                // Same rule as in requestKefu: any status but 1 toasts the message and rejects the
                // response.
                if (result.getStatus() != 1) {
                    if (CustomerServicePresenter.this.getView() != null)
                        ((KefuView) CustomerServicePresenter.this.getView()).showToastMsg(result.getMessage());
                    return false;
                }
                return super.parseStatus(result);
            }

            public void showResult(BaseResponse result) {
                if (CustomerServicePresenter.this.getView() != null)
                    ((KefuView) CustomerServicePresenter.this.getView()).showResult(result);
            }

            @Override
            public void onError(ErrorResponese result) {
                if (CustomerServicePresenter.this.getView() != null)
                    ((KefuView) CustomerServicePresenter.this.getView()).showToastMsg(result.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (CustomerServicePresenter.this.getView() != null)
                    ((KefuView) CustomerServicePresenter.this.getView()).hideLoading();
            }
        });
    }

    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    /**
     * Kept apart from createModel so a subclass can supply a different SaleModel. The SaleModel
     * casts in both request methods assume the model is of that type.
     */
    protected SaleModel newModel() {
        return new SaleModel();
    }
}

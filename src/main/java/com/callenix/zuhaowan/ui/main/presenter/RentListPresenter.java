/*
 * Loads rent listings through a GetModel and hands them to the view. fetchRentList delivers a
 * result set via onRentList, and fetchRentPage delivers a further page via onMoreRentList. Both
 * pass the caller's params and url to getDetail with an anonymous callback that checks the view
 * for null before each call, so a response is ignored once the view is null. They differ on
 * failure: the list path only signals onLoadComplete, while the page path reports a message
 * through onError.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentListBean;
import com.callenix.zuhaowan.ui.main.contract.RentListContract;
import com.callenix.zuhaowan.ui.main.model.GetModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class RentListPresenter extends BasePresenter<IBaseModel, RentListContract.View> implements RentListContract.Presenter {
    public RentListPresenter(RentListContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return createRentModel();
    }

    /**
     * Both fetch methods cast getModel() to GetModel, so an override must keep returning one.
     */
    protected GetModel createRentModel() {
        return new GetModel();
    }

    @Override
    public void fetchRentList(String url, HashMap<String, Object> params) {
        (( GetModel) getModel()).getDetail(params, url, new MyDFCallBack<BaseResponse<List<RentListBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<RentListBean>> o) {
                handleRentList(o);
            }

            // A request failure reaches the view only as onLoadComplete, and the error's message
            // is discarded.
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().onLoadComplete();
                }
            }

            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onFinish() {

            }

            // Status 1 forwards getData() unchanged, so an empty list reaches onRentList as it is.
            public void handleRentList(BaseResponse<List<RentListBean>> response){
                if (getView() == null) {
                    return;
                }
                // A non-1 status calls the view's onLoadComplete, not an error callback as in
                // handleRentPage.
                if (response.getStatus() == 1) {
                    getView().onRentList(response.getData());
                }else {
                    getView().onLoadComplete();
                }
            }

        });



    }

    @Override
    public void fetchRentPage(String url, HashMap<String, Object> params) {
        (( GetModel) getModel()).getDetail(params, url, new MyDFCallBack<BaseResponse<List<RentListBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<RentListBean>> o) {
                handleRentPage(o);
            }

            // Unlike fetchRentList, a request failure here surfaces its message through the view's
            // onError.
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().onError(responese.getMessage());
                }
            }

            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onFinish() {

            }

            // A non-1 status is handled like a failed request: the server's message goes to
            // onError and onMoreRentList is not called.
            public void handleRentPage(BaseResponse<List<RentListBean>> response){
                if (getView() == null) {
                    return;
                }
                if (response.getStatus() == 1) {
                    getView().onMoreRentList(response.getData());
                }else {
                    getView().onError(response.getMessage());
                }
            }

        });

    }
}

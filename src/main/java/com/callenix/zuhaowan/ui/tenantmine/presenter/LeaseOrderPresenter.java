/*
 * Fetches a list of lease orders and hands it to the LeaseOrderContract view. getData passes the
 * caller's parameter map and URL to LeaseOrderModel.loadOrderDataRefresh with a MyDFCallBack. That
 * callback shows progress on start, hides it on finish, and sends either the OrderDetailBean list
 * or a failure message to the view.
 */
package com.callenix.zuhaowan.ui.tenantmine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.LeaseOrderContract;
import com.callenix.zuhaowan.ui.tenantmine.model.LeaseOrderModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class LeaseOrderPresenter extends BasePresenter<LeaseOrderModel, LeaseOrderContract.View> implements LeaseOrderContract.Presenter {


    public LeaseOrderPresenter(LeaseOrderContract.View view) {
        super(view);
    }


    @Override
    public LeaseOrderModel createModel() {
        return new LeaseOrderModel();
    }

    @Override
    public void getData(HashMap<String, Object> paramsMap, String url) {
        getModel().loadOrderDataRefresh(paramsMap, url, new MyDFCallBack<BaseResponse<List<OrderDetailBean>>>() {
            // onStart and onFinish call the MyDFCallBack versions first, so whatever that class
            // does in those hooks still runs before the view is updated; parseStatus is not
            // overridden here.
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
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
            public void onSuccess(BaseResponse<List<OrderDetailBean>> response) {
                // Status 1 delivers the list to getDataResult. Any other status, for example 0,
                // sends the server message to showLoadFailMsg, the same method that network errors
                // use.
                if (response.getStatus() == 1) {
                    if (getView() != null)
                        getView().getDataResult(response.getData());
                } else {
                    if (getView() != null)
                        getView().showLoadFailMsg(response.getMessage());
                }
            }
        });
    }
}

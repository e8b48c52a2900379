/*
 * Loads complaint orders for MyComplaintOrderContract.View through MyComplaintOrderModel with one
 * method. That method carries a loadType into every view call, so one request path serves each
 * kind of load the caller tells apart. Its DFCallBack inspects the wrapped BaseResponse in
 * parseStatus, while onSuccess receives the bare list of ComplainBean.
 */
package com.callenix.zuhaowan.ui.tenantmine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ComplainBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.MyComplaintOrderContract;
import com.callenix.zuhaowan.ui.tenantmine.model.MyComplaintOrderModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * 投诉订单列表
 **/
public class MyComplaintOrderPresenter extends BasePresenter<MyComplaintOrderModel, MyComplaintOrderContract.View> implements MyComplaintOrderContract.Presenter {
    public MyComplaintOrderPresenter(MyComplaintOrderContract.View view) {
        super(view);
    }

    @Override
    public MyComplaintOrderModel createModel() {
        return new MyComplaintOrderModel();
    }

    @Override
    public void loadData(String api, HashMap<String, Object> params, int loadType) {
        getModel().loadComplainOrderData(api, params, new DFCallBack<List<ComplainBean>>() {
            @Override
            public void onStart(Request<List<ComplainBean>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress(loadType);
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<List<ComplainBean>> listBaseResponse) {
                // A status other than 1 shows the server message as a toast and returns false to
                // DFCallBack; only status 1 returns true.
                if (listBaseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(listBaseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<ComplainBean> complainBeans) {
                if (getView() != null) {
                    getView().setComplainOrderData(complainBeans, loadType);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // A request error goes to showLoadFailMsg with loadType, unlike a bad status,
                    // which goes to showToastMsg without it.
                    getView().showLoadFailMsg(errorResponese.toString(), loadType);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress(loadType);
                }
            }
        });
    }
}

/*
 * Loads one page of order records from a caller-given URL. loadData passes the map to
 * BackFreeOrderModel; parseStatus lets only status 1 through and shows the server message
 * otherwise, and onSuccess hands the list to the view. Progress is shown in onStart and hidden in
 * onFinish, and view calls are skipped when getView() returns null.
 */
package com.callenix.zuhaowan.ui.money.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.BackFreeOrderListBean;
import com.callenix.zuhaowan.ui.money.contract.BackFreeOrderContract;
import com.callenix.zuhaowan.ui.money.model.BackFreeOrderModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class BackFreeOrderPresenter extends BasePresenter<BackFreeOrderModel, BackFreeOrderContract.View> implements BackFreeOrderContract.Presenter{
    public BackFreeOrderPresenter(BackFreeOrderContract.View view) {
        super(view);
    }

    @Override
    public void loadData(String url, HashMap<String, Object> params) {
        getModel().loadOrderData(url,params, new DFCallBack<List<BackFreeOrderListBean>>() {

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if(baseResponse.getStatus()!=1){
                    if (getView()!=null){
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // Errors reach the view as the full toString of the error object.
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public void onSuccess(List<BackFreeOrderListBean> backFreeOrderListBeans) {
                if (getView()!=null){
                    // params must hold an Integer under "page", or the cast throws. The flag is
                    // true only when page is 1, e.g. false for page 4.
                    getView().setOrderData(backFreeOrderListBeans,(int)params.get("page")==1);
                }
            }

            @Override
            public void onStart(Request<List<BackFreeOrderListBean>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public BackFreeOrderModel createModel() {
        return new BackFreeOrderModel();
    }
}

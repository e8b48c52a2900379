package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentOutOrderBean;
import com.callenix.zuhaowan.ui.leasemine.contract.RentOutOrderContract;
import com.callenix.zuhaowan.ui.leasemine.model.RentOutOrderModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the rent-out order list. It loads one request per getData call and forwards the
 * result to the view.
 */
public class RentOutOrderPresenter extends BasePresenter<RentOutOrderModel, RentOutOrderContract.View>
        implements RentOutOrderContract.Presenter {
    public RentOutOrderPresenter(RentOutOrderContract.View mRootView) {
        super(mRootView);
    }

    @Override
    public RentOutOrderModel createModel() {
        return new RentOutOrderModel();
    }

    @Override
    public void getData(HashMap<String, Object> hashMap, String url) {

        // This model takes the parameter map before url, unlike the other leasemine models, which
        // take url first.
        getModel().loadRentOutData(hashMap, url, new MyDFCallBack<BaseResponse<List<RentOutOrderBean>>>() {
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    // The error is shown through toString(), not getMessage().
                    getView().showLoadFailMsg(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<List<RentOutOrderBean>>, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<RentOutOrderBean>> baseResponse) {
                int status = baseResponse.getStatus();
                if (status == 1) {
                    if (null != getView()) {
                        getView().getDataResult(baseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(baseResponse.getMessage());
                    }
                }
            }

            // This always returns true, so every response goes on to onSuccess, which does the
            // status check itself.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }
}

/*
 * Loads integral order data for a given type: getData hands the parameter map and type to
 * IntegralOrderModel.getIntegralOrder with a DFCallBack typed on IntegralOrderBean itself, so
 * onSuccess receives the bean rather than a BaseResponse wrapper. It uses showLoading and
 * hideLoading instead of progress calls. Both a non-1 status and a request error are reported
 * through showLoadFailMsg.
 */
package com.callenix.zuhaowan.ui.integral.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.IntegralOrderBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralOrderContract;
import com.callenix.zuhaowan.ui.integral.model.IntegralOrderModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class IntegralOrderPresenter extends BasePresenter<IntegralOrderModel, IntegralOrderContract.View> implements IntegralOrderContract.Presenter {
    @Override
    public IntegralOrderModel createModel() {
        return new IntegralOrderModel();
    }

    public IntegralOrderPresenter(IntegralOrderContract.View view) {
        super(view);
    }

    @Override
    public void getData(HashMap<String, Object> params, String type) {
        getModel().getIntegralOrder(params, type, new DFCallBack<IntegralOrderBean>() {
            @Override
            public void onStart(Request<IntegralOrderBean, ? extends Request> request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<IntegralOrderBean> bean) {
                // status 1 means success
                switch (bean.getStatus()) {
                    // Only status 1 passes; any other value, e.g. 2, shows the response message as
                    // a load failure and returns false.
                    case 1:
                        return true;
                    default:
                        if (getView() != null) {
                            getView().showLoadFailMsg(bean.getMessage());
                        }
                        return false;
                }
            }

            @Override
            public void onSuccess(IntegralOrderBean data) {
                // The bean goes to getDataResult as received, null included, as long as a view is
                // present.
                if (getView() != null) {
                    getView().getDataResult(data);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showLoadFailMsg(error.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }
}

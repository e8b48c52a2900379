/*
 * Loads the sale details for one act id through BuyNoModel and passes the outcome to the view. The
 * callback shows loading when the request starts and hides it when it finishes. A status other
 * than 1, or a network error, becomes a toast with the server or error message. Status 1 is handed
 * to the base parseStatus, and a delivered SaleDetail goes to successDetail. Every view call is
 * null-checked because the view may be gone when a callback fires.
 */
package com.callenix.zuhaowan.buyno.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.buyno.bean.SaleDetail;
import com.callenix.zuhaowan.buyno.contract.SaleDetailContract;
import com.callenix.zuhaowan.buyno.model.BuyNoModel;
import com.lzy.okgo.request.base.Request;

public class SaleDetailPresenter extends BasePresenter<BuyNoModel, SaleDetailContract.V> implements SaleDetailContract.P {

    public SaleDetailPresenter(SaleDetailContract.V view) {
        super(view);
    }

    @Override
    public BuyNoModel createModel() {
        return new BuyNoModel();
    }

    @Override
    public void loadDetail(int actId) {
        // The id is sent as the only parameter, "actid"; for actId 42 the map holds actid=42.
        getModel().saleDetail(MapParams.init().put("actid",actId).build(), new MyDFCallBack<SaleDetail>() {
            @Override
            public void onFinish() {
                super.onFinish();
                if (getView()!=null){
                    getView().hideLoading();
                }
            }

            @Override
            public void onStart(Request<SaleDetail, ? extends Request> request) {
                super.onStart(request);
                if (getView()!=null){
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<SaleDetail> response) {
                // Any status other than 1, such as 0 or -1, counts as a failure, and the method
                // returns false after the toast.
                if (response.getStatus() !=1){
                    if (getView()!=null){
                        getView().showToastMsg(response.getMessage());
                    }
                }else {
                    return super.parseStatus(response);
                }
                return false;
            }

            @Override
            public void onSuccess(SaleDetail saleDetail) {
                if (getView()!=null){
                    getView().successDetail(saleDetail);
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView()!=null){
                    getView().showToastMsg(responese.getMessage());
                }
            }
        });
    }
}

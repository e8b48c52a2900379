/*
 * Presents the two order requests of a rent-order screen and routes each result to the view. Each
 * public method sends the given string and parameter map through a RentOrderModel call with an
 * anonymous DFCallBack. The callbacks show a wait dialog at start and dismiss it at finish. They
 * hand a parsed bean to the view on success and pass error messages or toasts through. Every view
 * call first checks getView() so nothing is invoked on a null view.
 */
package com.callenix.zuhaowan.ui.placeorder.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.placeorder.contract.RentOrderContract;
import com.callenix.zuhaowan.ui.placeorder.model.RentOrderModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class RentOrderPresenter extends BasePresenter implements RentOrderContract.Presenter {
    @Override
    protected IBaseModel createModel() {
        // Delegates to createRentOrderModel so a subclass can supply its own model. Both request
        // methods cast getModel() to RentOrderModel, so an override must return that type.
        return createRentOrderModel();
    }

    public RentOrderPresenter(RentOrderContract.View view) {
        super(view);
    }

    protected RentOrderModel createRentOrderModel(){
        return new RentOrderModel();
    }
    /**
     * Sends the map through postRentOrder and expects a RentGoodsDetailbean back.
     */
    @Override
    public void submitRentOrder(String s, HashMap<String, Object> map) {
        ((RentOrderModel) getModel()).postRentOrder(s, map, new DFCallBack<RentGoodsDetailbean>() {
            @Override
            public void onStart(Request request) {
                // Both wait-dialog callbacks are guarded the same way, so a null view leaves the
                // dialog calls skipped rather than failing.
                if (getView()!=null){
                    ((RentOrderContract.View)getView()).showWaitDialog();
                }
            }

            @Override
            public void onFinish() {
                if (getView()!=null){
                    ((RentOrderContract.View)getView()).dismissWaitDialog();
                }
            }

            @Override
            public void onSuccess(RentGoodsDetailbean result) {
                showRentGoodsDetail(result);
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView()!=null)
                    ((RentOrderContract.View)getView()).showError(errorResponese.getMessage());
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Returns true only for status 1. Any other status shows the server message as a
                // toast and returns false, so, for example, status 0 with message "x" toasts "x".
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null)
                        ((RentOrderContract.View) getView()).showToastMsg(baseResponse.getMessage());
                    return false;
                }
                return true;
            }

            public void showRentGoodsDetail(RentGoodsDetailbean bean) {
                // A null bean is dropped here, so the view never receives null from this request.
                if (bean != null && getView() != null) {
                    ((RentOrderContract.View) getView()).showRentGoodsDetail(bean);
                }
            }
        });
    }

    /**
     * Sends the map through postDeposit and expects an OrderSuccessBean back.
     */
    @Override
    public void loadRentDetail(String s, HashMap<String, Object> map) {
        ((RentOrderModel)getModel()).postDeposit(s, map, new DFCallBack<OrderSuccessBean>() {
            @Override
            public void onStart(Request request) {
                if (getView()!=null){
                    ((RentOrderContract.View)getView()).showWaitDialog();
                }
            }

            @Override
            public void onFinish() {
                if (getView()!=null){
                    ((RentOrderContract.View)getView()).dismissWaitDialog();
                }
            }

            @Override
            public void onSuccess(OrderSuccessBean result) {
                // Unlike showRentGoodsDetail above, a null bean is still passed to the view.
                showOrderSuccess(result);
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView()!=null)
                    ((RentOrderContract.View)getView()).showError(errorResponese.getMessage());
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                if (baseResponse.getStatus() != 1) {
                    // Non-1 statuses are split by code. 2029 and 2030 only dismiss the wait
                    // dialog, with no message. 2031 and 0 toast the server message. Any other
                    // value, say 5, shows nothing.
                    if (baseResponse.getStatus() == 2029 || baseResponse.getStatus() == 2030) {
                        if (getView() != null)
                            ((RentOrderContract.View) getView()).dismissWaitDialog();

                    }
                    else if (baseResponse.getStatus()==2031){
                        if (getView()!=null){
                            ((RentOrderContract.View)getView()).showToastMsg(baseResponse.getMessage());
                        }
                    }
                    else if (baseResponse.getStatus() == 0) {
                        if (getView() != null)
                            ((RentOrderContract.View) getView()).showToastMsg(baseResponse.getMessage());
                    }
                    // Every status other than 1 returns false, whichever branch above ran.
                    return false;
                }
                return true;
            }

            // Only the view is null-checked, so the bean goes to showOrderSuccess exactly as
            // received.
            public void showOrderSuccess(OrderSuccessBean bean) {
                if (getView()!=null){
                    ((RentOrderContract.View)getView()).showOrderSuccess(bean);
                }
            }
        });
    }
}

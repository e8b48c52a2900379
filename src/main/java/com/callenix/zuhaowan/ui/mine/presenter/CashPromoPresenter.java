/*
 * Connects a MyPromoContract view to a MyPromoDetailModel and turns each of the three contract
 * calls into one model request with its own anonymous callback. requestData, submitData and
 * deleteData go through doDetailList, doMoreDetailList and doRefreshDetailList. On status 1 they
 * hand the MyPromoBean payload to showPromo, showPromoDetail and showPromoList respectively. Each
 * callback shows progress when the request starts, hides it when it finishes, and sends other
 * statuses and transport errors to showMessage. Every view call first checks getView() for null,
 * so a reply that arrives with no view attached changes nothing on screen.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.MyPromoBean;
import com.callenix.zuhaowan.ui.mine.contract.MyPromoContract;
import com.callenix.zuhaowan.ui.mine.model.MyPromoDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class CashPromoPresenter extends BasePresenter implements MyPromoContract.MyPromoPresenter {

    public CashPromoPresenter(MyPromoContract.MyPromoView view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return buildModel();
    }

    /**
     * Protected so a subclass can supply its own model. The three request methods cast getModel()
     * to MyPromoDetailModel, so an override must still build that type or a subclass of it, or the
     * casts fail.
     */
    protected MyPromoDetailModel buildModel() {
        return new MyPromoDetailModel();
    }

    /**
     * The contract passes the parameter map first and the url second, while doDetailList takes the
     * url first. Keep that swap in mind when editing either signature.
     */
    @Override
    public void requestData(HashMap<String, Object> parameter, String url) {
        ((MyPromoDetailModel) getModel()).doDetailList(url, parameter, new MyDFCallBack<BaseResponse<MyPromoBean>>() {
            @Override
            public void onSuccess(BaseResponse<MyPromoBean> result) {
                handleCashPromo((BaseResponse) result);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((MyPromoContract.MyPromoView) getView()).showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((MyPromoContract.MyPromoView) getView()).hideProgress();
                }
            }

            // every status is passed on to onSuccess
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onError(ErrorResponese response) {
                if (getView() != null) {
                    ((MyPromoContract.MyPromoView) getView()).showMessage(response.toString());
                }
            }

            public void handleCashPromo(BaseResponse<MyPromoBean> response) {
                // Logs the full response at error level under a fixed tag before the view check,
                // so a reply is logged even when no view is attached.
                Log.e("现金推广", response.toString());
                if (getView() == null) {
                    return;
                }
                // Only a status of exactly 1 counts as success. A reply with status 0 or 2 shows
                // the server's message text, and its data is never shown.
                if (response.getStatus() == 1) {
                    ((MyPromoContract.MyPromoView) getView()).showPromo(response.getData());
                } else {
                    ((MyPromoContract.MyPromoView) getView()).showMessage(response.getMessage());
                }
            }
        });

    }

    /**
     * Same request shape as requestData, with map and url again swapped for the model call, but it
     * goes through doMoreDetailList and a status 1 reply goes to showPromoDetail.
     */
    @Override
    public void submitData(HashMap<String, Object> parameter, String url) {
        ((MyPromoDetailModel) getModel()).doMoreDetailList(url, parameter, new MyDFCallBack<BaseResponse<MyPromoBean>>() {
            @Override
            public void onSuccess(BaseResponse<MyPromoBean> result) {
                handleCashPromo((BaseResponse) result);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((MyPromoContract.MyPromoView) getView()).showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((MyPromoContract.MyPromoView) getView()).hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Returns true as in requestData's callback, so replies of any status reach
                // handleCashPromo, which does the status check.
                return true;
            }

            @Override
            public void onError(ErrorResponese response) {
                // Passes the error object's toString() rather than a message field, unlike the
                // status branch, which passes getMessage().
                if (getView() != null) {
                    ((MyPromoContract.MyPromoView) getView()).showMessage(response.toString());
                }
            }

            public void handleCashPromo(BaseResponse<MyPromoBean> response) {
                Log.e("现金推广", response.toString());
                if (getView() == null) {
                    return;
                }
                if (response.getStatus() == 1) {
                    ((MyPromoContract.MyPromoView) getView()).showPromoDetail(response.getData());
                } else {
                    ((MyPromoContract.MyPromoView) getView()).showMessage(response.getMessage());
                }
            }
        });
    }

    /**
     * Goes through doRefreshDetailList and on status 1 fills showPromoList. The callback otherwise
     * matches the other two, so a change to progress, status or error handling has to be made in
     * all three.
     */
    @Override
    public void deleteData(HashMap<String, Object> parameter, String url) {
        ((MyPromoDetailModel) getModel()).doRefreshDetailList(url, parameter, new MyDFCallBack<BaseResponse<MyPromoBean>>() {
            @Override
            public void onSuccess(BaseResponse<MyPromoBean> result) {
                handleCashPromo((BaseResponse) result);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((MyPromoContract.MyPromoView) getView()).showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((MyPromoContract.MyPromoView) getView()).hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onError(ErrorResponese response) {
                if (getView() != null) {
                    ((MyPromoContract.MyPromoView) getView()).showMessage(response.toString());
                }
            }

            public void handleCashPromo(BaseResponse<MyPromoBean> response) {
                Log.e("现金推广", response.toString());
                if (getView() == null) {
                    return;
                }
                if (response.getStatus() == 1) {
                    ((MyPromoContract.MyPromoView) getView()).showPromoList(response.getData());
                } else {
                    ((MyPromoContract.MyPromoView) getView()).showMessage(response.getMessage());
                }
            }
        });
    }
}

/*
 * Connects a MyPromoDetailContract view to a MyPromoModel for lists of MyPromoDetailBean records.
 * requestData, submitData and deleteData send the request through doPromoList, doMorePromoList and
 * doRefreshPromoList. On status 1 they hand the list to showPromoDetails, showPromoRecords and
 * showPromoSummary respectively. Each callback shows progress at start, hides it at finish, lets
 * replies of every status through parseStatus, and sends other statuses and transport errors to
 * showMessage. The three callbacks differ only in model method and success target, so changes to
 * shared handling must be repeated in each.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.MyPromoDetailBean;
import com.callenix.zuhaowan.ui.mine.contract.MyPromoDetailContract;
import com.callenix.zuhaowan.ui.mine.model.MyPromoModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class PromoDetailPresenter extends BasePresenter implements MyPromoDetailContract.MyPromoDetailPresenter {

    public PromoDetailPresenter(MyPromoDetailContract.MyPromoDetailView view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return buildModel();
    }

    /**
     * The request methods cast getModel() to MyPromoModel, so an override must build that type or
     * a subclass of it.
     */
    protected MyPromoModel buildModel() {
        return new MyPromoModel();
    }

    /**
     * The contract passes the map first and the url second, but doPromoList takes the url first.
     */
    @Override
    public void requestData(HashMap<String, Object> parameter, String url) {

        ((MyPromoModel) getModel()).doPromoList(url, parameter, new MyDFCallBack<BaseResponse<List<MyPromoDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MyPromoDetailBean>> result) {
                handlePromoList((BaseResponse) result);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((MyPromoDetailContract.MyPromoDetailView) getView()).showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((MyPromoDetailContract.MyPromoDetailView) getView()).hideProgress();
                }
            }

            // every status is passed on to onSuccess
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            // Shows the error object's toString(), not a message field.
            @Override
            public void onError(ErrorResponese response) {
                ((MyPromoDetailContract.MyPromoDetailView) getView()).showMessage(response.toString());
            }

            public void handlePromoList(BaseResponse<List<MyPromoDetailBean>> response) {
                // Logs the whole response at error level under a fixed tag before the status
                // check.
                Log.e("推广详情", response.toString());
                // Only status 1 counts as success. For example, status 0 shows the server message
                // and the list is not passed on.
                if (response.getStatus() == 1) {
                    ((MyPromoDetailContract.MyPromoDetailView) getView()).showPromoDetails(response.getData());
                } else {
                    ((MyPromoDetailContract.MyPromoDetailView) getView()).showMessage(response.getMessage());
                }
            }
        });

    }

    /**
     * Goes through doMorePromoList, and status 1 fills showPromoRecords instead of
     * showPromoDetails.
     */
    @Override
    public void submitData(HashMap<String, Object> parameter, String url) {

        ((MyPromoModel) getModel()).doMorePromoList(url, parameter, new MyDFCallBack<BaseResponse<List<MyPromoDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MyPromoDetailBean>> result) {
                handlePromoList((BaseResponse) result);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((MyPromoDetailContract.MyPromoDetailView) getView()).showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((MyPromoDetailContract.MyPromoDetailView) getView()).hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Returning true lets every status reach handlePromoList, which does the status
                // check.
                return true;
            }

            @Override
            public void onError(ErrorResponese response) {
                ((MyPromoDetailContract.MyPromoDetailView) getView()).showMessage(response.toString());
            }

            public void handlePromoList(BaseResponse<List<MyPromoDetailBean>> response) {
                Log.e("推广详情", response.toString());
                if (response.getStatus() == 1) {
                    ((MyPromoDetailContract.MyPromoDetailView) getView()).showPromoRecords(response.getData());
                } else {
                    ((MyPromoDetailContract.MyPromoDetailView) getView()).showMessage(response.getMessage());
                }
            }
        });
    }

    /**
     * Goes through doRefreshPromoList and on status 1 hands the list to showPromoSummary.
     * Progress, status and error handling match requestData.
     */
    @Override
    public void deleteData(HashMap<String, Object> parameter, String url) {

        ((MyPromoModel) getModel()).doRefreshPromoList(url, parameter, new MyDFCallBack<BaseResponse<List<MyPromoDetailBean>>>() {
            @Override
            public void onSuccess(BaseResponse<List<MyPromoDetailBean>> result) {
                handlePromoList((BaseResponse) result);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((MyPromoDetailContract.MyPromoDetailView) getView()).showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((MyPromoDetailContract.MyPromoDetailView) getView()).hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            @Override
            public void onError(ErrorResponese response) {
                ((MyPromoDetailContract.MyPromoDetailView) getView()).showMessage(response.toString());
            }

            public void handlePromoList(BaseResponse<List<MyPromoDetailBean>> response) {
                Log.e("推广详情", response.toString());
                // Status 1 is the only success value here too, and other statuses show
                // getMessage().
                if (response.getStatus() == 1) {
                    ((MyPromoDetailContract.MyPromoDetailView) getView()).showPromoSummary(response.getData());
                } else {
                    ((MyPromoDetailContract.MyPromoDetailView) getView()).showMessage(response.getMessage());
                }
            }
        });
    }
}

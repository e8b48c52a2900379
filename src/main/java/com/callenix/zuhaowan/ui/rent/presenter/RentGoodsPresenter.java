/*
 * Backs a goods detail view with six POST requests through RentPostHashPairModel, and each request
 * hands its reply to a GoodsDetailView through an anonymous callback. loadGoodsDetail uses a
 * DFCallBack whose parseStatus override checks the status, while handleDetail shows the typed
 * bean. The other five use MyDFCallBack with a BaseResponse and branch on status 1 themselves.
 * loadAccountDetail and loadRecommendList post through postHashMapAlt with a String payload; the
 * rest use postHashMap. Every load method casts getModel() back to RentPostHashPairModel.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.AccountDetailNewBean;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.rent.api.RentPostHashPairModel;
import com.callenix.zuhaowan.ui.rent.contract.GoodsDetailContract;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 详情Present
 */

public class RentGoodsPresenter extends BasePresenter implements GoodsDetailContract.GoodsDetailPresenter {


    /**
     * Returns the model built by newModel. Each load method casts getModel() to
     * RentPostHashPairModel, so an override of newModel must keep that type, which its declared
     * return type enforces.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    public RentGoodsPresenter(GoodsDetailContract.GoodsDetailView view) {
        super(view);
    }

    protected RentPostHashPairModel newModel() {
        return new RentPostHashPairModel();
    }

    /**
     * The reply arrives already typed as RentGoodsDetailbean, and status checks live in
     * parseStatus rather than in onSuccess.
     */
    @Override
    public void loadGoodsDetail(String url, HashMap<String, Object> params) {

        ((RentPostHashPairModel) getModel()).postHashMap(url, params, new DFCallBack<RentGoodsDetailbean>() {
            @Override
            public void onSuccess(RentGoodsDetailbean data) {

                handleDetail(data);
            }

            @Override
            public void onStart(Request request) {
                // The loading calls in this callback are guarded, so when getView() returns null
                // the view is skipped rather than dereferenced.
                if (getView() != null) {
                    ((GoodsDetailContract.GoodsDetailView) getView()).showLoading();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((GoodsDetailContract.GoodsDetailView) getView()).hideLoading();
                }
            }

            // Returns true when the response is null or its status is 1. Any other status notifies
            // the view and returns false. For example, status 2001 reaches showError with the
            // server message, status 0 reaches showToastMsg, and both return false.
            @Override
            public boolean parseStatus(BaseResponse response) {

                if (response != null && response.getStatus() != 1) {
                    // Only 2001 is routed to showError; every other non-1 status becomes a toast
                    // message.
                    if (response.getStatus() == 2001) {
                        ((GoodsDetailContract.GoodsDetailView) getView()).showError(response.getMessage());
                    } else {
                        if (getView() != null) {
                            ((GoodsDetailContract.GoodsDetailView) getView()).showToastMsg(response.getMessage());
                        }
                    }
                    return false;
                }
                return true;
            }

            // Shows the error's getMessage(). By contrast, loadGoodsComments, loadSellerInfo and
            // loadRentRecords show the error's toString().
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((GoodsDetailContract.GoodsDetailView) getView()).showToast(responese.getMessage());
                }
            }

            // A null bean is dropped, so the view gets neither data nor a message from this path.
            public void handleDetail(RentGoodsDetailbean detailbean) {
                if (detailbean != null && getView() != null) {
                    ((GoodsDetailContract.GoodsDetailView) getView()).showGoodsDetail(detailbean);
                }

            }
        });
    }

    /**
     * Posts through postHashMapAlt with a String payload. On success only showCollectChanged is
     * signalled, and the payload itself is never read.
     */
    @Override
    public void loadAccountDetail(String url, HashMap<String, Object> params) {

        ((RentPostHashPairModel) getModel()).postHashMapAlt(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                BaseResponse<String> response = (BaseResponse<String>) data;
                handleResponse(response);
            }

            @Override
            public void onStart(Request request) {
                // Calls the base onStart before showing loading, and onFinish below likewise calls
                // super first. The other callbacks in this class skip the super call.
                super.onStart(request);
                if (getView() != null) {
                    ((GoodsDetailContract.GoodsDetailView) getView()).showLoading();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((GoodsDetailContract.GoodsDetailView) getView()).showToast(responese.getMessage());
                }
            }


            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((GoodsDetailContract.GoodsDetailView) getView()).hideLoading();
                }
            }

            public void handleResponse(BaseResponse<String> response) {
                // Logs the whole response at error level before branching, for both success and
                // failure.
                Log.e("更新信息:", response.toString());
                // Status 1 triggers showCollectChanged; any other status passes the server message
                // to showToastMsg.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((GoodsDetailContract.GoodsDetailView) getView()).showCollectChanged();
                    }
                } else {

                    if (getView() != null) {
                        ((GoodsDetailContract.GoodsDetailView) getView()).showToastMsg(response.getMessage());
                    }

                }
            }

        });
    }


    /**
     * This callback has no onStart or onFinish override of its own, so it shows and hides no
     * loading indicator.
     */
    @Override
    public void loadRecommendList(String url, HashMap<String, Object> params) {

        ((RentPostHashPairModel) getModel()).postHashMapAlt(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                BaseResponse<String> response = (BaseResponse<String>) data;
                handleResponse(response);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((GoodsDetailContract.GoodsDetailView) getView()).showToast(responese.getMessage());
                }
            }

            public void handleResponse(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                // On status 1 the server message, not the data, is passed to showCollectResult.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((GoodsDetailContract.GoodsDetailView) getView()).showCollectResult(response.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        ((GoodsDetailContract.GoodsDetailView) getView()).showToastMsg(response.getMessage());
                    }
                }
            }

        });

    }

    /**
     * This callback has no loading hooks, and it calls the view in every branch without a null
     * check.
     */
    @Override
    public void loadGoodsComments(String url, HashMap<String, Object> params) {
        ((RentPostHashPairModel) getModel()).postHashMap(url, params, new MyDFCallBack<BaseResponse<AccountDetailNewBean>>() {
            @Override
            public void onSuccess(BaseResponse<AccountDetailNewBean> data) {
                BaseResponse<AccountDetailNewBean> response = (BaseResponse<AccountDetailNewBean>) data;
                handleResponse(response);
            }

            public void handleResponse(BaseResponse<AccountDetailNewBean> response) {
                // Status 1 passes response.getData() to showAccountDetail; any other value shows
                // the message as a toast.
                if (response.getStatus() == 1) {
                    ((GoodsDetailContract.GoodsDetailView) getView()).showAccountDetail(response.getData());
                } else {
                    ((GoodsDetailContract.GoodsDetailView) getView()).showToast(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((GoodsDetailContract.GoodsDetailView) getView()).showToast(responese.toString());
            }
        });

    }

    /**
     * Follows the same flow as loadRentRecords and differs only in the success target:
     * showRecommend here, showRecommendMore there.
     */
    @Override
    public void loadSellerInfo(String url, HashMap<String, Object> params) {
        ((RentPostHashPairModel) getModel()).postHashMap(url, params, new MyDFCallBack<BaseResponse<AccountRecommBean>>() {
            @Override
            public void onSuccess(BaseResponse<AccountRecommBean> data) {
                BaseResponse<AccountRecommBean> response = (BaseResponse<AccountRecommBean>) data;
                handleResponse(response);
            }

            // At start this callback calls hideLoading, and in onFinish it calls showEmptyView.
            // Neither call is guarded against a null view.
            @Override
            public void onStart(Request request) {
                ((GoodsDetailContract.GoodsDetailView) getView()).hideLoading();
            }

            @Override
            public void onFinish() {
                ((GoodsDetailContract.GoodsDetailView) getView()).showEmptyView();
            }

            public void handleResponse(BaseResponse<AccountRecommBean> response) {
                // Status 1 hands the AccountRecommBean to showRecommend; any other value shows the
                // message as a toast.
                if (response.getStatus() == 1) {
                    ((GoodsDetailContract.GoodsDetailView) getView()).showRecommend(response.getData());
                } else {
                    ((GoodsDetailContract.GoodsDetailView) getView()).showToast(response.getMessage());
                }
            }

            // The toast shows the error object's toString().
            @Override
            public void onError(ErrorResponese responese) {
                ((GoodsDetailContract.GoodsDetailView) getView()).showToast(responese.toString());
            }
        });

    }

    /**
     * Uses the same postHashMap call and the same AccountRecommBean response type as
     * loadSellerInfo.
     */
    @Override
    public void loadRentRecords(String url, HashMap<String, Object> params) {
        ((RentPostHashPairModel) getModel()).postHashMap(url, params, new MyDFCallBack<BaseResponse<AccountRecommBean>>() {
            @Override
            public void onSuccess(BaseResponse<AccountRecommBean> data) {
                BaseResponse<AccountRecommBean> response = (BaseResponse<AccountRecommBean>) data;
                handleResponse(response);
            }

            @Override
            public void onStart(Request request) {
                ((GoodsDetailContract.GoodsDetailView) getView()).hideLoading();
            }

            @Override
            public void onFinish() {
                ((GoodsDetailContract.GoodsDetailView) getView()).showEmptyView();
            }

            public void handleResponse(BaseResponse<AccountRecommBean> response) {
                // Status 1 hands the data to showRecommendMore; any other value shows the message
                // as a toast.
                if (response.getStatus() == 1) {
                    ((GoodsDetailContract.GoodsDetailView) getView()).showRecommendMore(response.getData());
                } else {
                    ((GoodsDetailContract.GoodsDetailView) getView()).showToast(response.getMessage());
                }
            }

            // The toast shows the error object's toString(), matching loadSellerInfo.
            @Override
            public void onError(ErrorResponese responese) {
                ((GoodsDetailContract.GoodsDetailView) getView()).showToast(responese.toString());
            }
        });

    }


}

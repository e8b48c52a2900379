/*
 * Loads a goods detail and sends two kinds of updates for it, relaying each callback stage to a
 * GoodsDetailContract.View2. loadGoodsDetail uses a DFCallBack typed to the detail bean, filters a
 * non-1 status in parseStatus and forwards non-null details to onGoodsDetailLoaded. loadGoodsPrice
 * and loadGoodsStatus both post through postGoodsUpdate with a MyDFCallBack over the whole
 * BaseResponse, and each inspects the status itself in handleResponse. The two are line for line
 * the same, so only the URL and parameters separate a price change from a status change. All view
 * calls are guarded by a getView() null check.
 */
package com.callenix.zuhaowan.ui.buy.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.buy.contract.GoodsDetailContract;
import com.callenix.zuhaowan.ui.buy.model.RentGoodsDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class RentGoodsDetailPresenter extends BasePresenter implements GoodsDetailContract.Presenter2 {

    public RentGoodsDetailPresenter(GoodsDetailContract.View2 view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return createGoodsDetailModel();
    }

    /**
     * Typed factory behind createModel; the casts of getModel() below rely on it.
     */
    protected RentGoodsDetailModel createGoodsDetailModel() {
        return new RentGoodsDetailModel();
    }

    @Override
    public void loadGoodsDetail(String url, HashMap<String, Object> params) {
        ((RentGoodsDetailModel) getModel()).postGoodsDetail(url, params, new DFCallBack<RentGoodsDetailbean>() {
            @Override
            public void onSuccess(RentGoodsDetailbean data) {
                handleDetail(data);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Rejects only a non-null response with a status other than 1, showing its
                // message; a null response or status 1 passes.
                if (response != null && response.getStatus() != 1) {
                    if (getView() != null) {
                        ((GoodsDetailContract.View2) getView()).showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                // onLoadFailed gets getMessage() here, while the appraisal and sale presenters
                // pass the error's toString().
                if (getView() != null) {
                    ((GoodsDetailContract.View2) getView()).onLoadFailed(responese.getMessage());
                }
            }

            public void handleDetail(RentGoodsDetailbean detailbean) {
                // A null detail is dropped silently, so onGoodsDetailLoaded never receives null
                // from here.
                if (detailbean == null) return;
                if (getView() != null) {
                    ((GoodsDetailContract.View2) getView()).onGoodsDetailLoaded(detailbean);
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    ((GoodsDetailContract.View2) getView()).onSubmitSuccess();
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    ((GoodsDetailContract.View2) getView()).onRequestEnd();
                }
            }
        });
    }

    /**
     * There is no parseStatus override here; handleResponse reads the status from the full
     * response instead.
     */
    @Override
    public void loadGoodsPrice(String url, HashMap<String, Object> params) {
        ((RentGoodsDetailModel) getModel()).postGoodsUpdate(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse((BaseResponse) data);
            }

            @Override
            public void onStart(Request request) {
                // Calling super first keeps MyDFCallBack's own start handling ahead of the view
                // call.
                super.onStart(request);
                if (getView() != null) {
                    ((GoodsDetailContract.View2) getView()).onRequestEnd();
                }
            }

            @Override
            public void onFinish() {
                // super.onFinish runs first, as in onStart.
                super.onFinish();
                if (getView() != null) {
                    ((GoodsDetailContract.View2) getView()).onSubmitSuccess();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // This path reports errors only through onLoadFailed and shows no toast.
                if (getView() != null) {
                    ((GoodsDetailContract.View2) getView()).onLoadFailed(responese.getMessage());
                }
            }

            public void handleResponse(BaseResponse<String> response) {
                // Logs the whole server reply at error level under a fixed tag before branching.
                Log.e("更新信息:", response.toString());
                // Status 1 counts as success and notifies the view; any other status only shows
                // the server message as a toast.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((GoodsDetailContract.View2) getView()).onRequestStart();
                    }
                } else {
                    if (getView() != null) {
                        ((GoodsDetailContract.View2) getView()).showToastMsg(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Same body as loadGoodsPrice, including postGoodsUpdate; the caller's URL and parameters
     * decide what the server changes.
     */
    @Override
    public void loadGoodsStatus(String url, HashMap<String, Object> params) {
        ((RentGoodsDetailModel) getModel()).postGoodsUpdate(url, params, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> data) {
                handleResponse((BaseResponse) data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if (getView() != null) {
                    ((GoodsDetailContract.View2) getView()).onRequestEnd();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((GoodsDetailContract.View2) getView()).onSubmitSuccess();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    ((GoodsDetailContract.View2) getView()).onLoadFailed(responese.getMessage());
                }
            }

            // Mirrors the price handler: status 1 goes to the view, and anything else becomes a
            // toast.
            public void handleResponse(BaseResponse<String> response) {
                Log.e("更新信息:", response.toString());
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        ((GoodsDetailContract.View2) getView()).onRequestStart();
                    }
                } else {
                    if (getView() != null) {
                        ((GoodsDetailContract.View2) getView()).showToastMsg(response.getMessage());
                    }
                }
            }
        });


    }
}

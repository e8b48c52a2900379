/*
 * Drives the shop detail screen. Each of four calls checks that a model exists, sends a request
 * through ShopDetailModel, and answers the contract view from an anonymous DFCallBack. In every
 * parseStatus here a server status of 1 means success. For any other status, doCollect, getData
 * and receiveShopHb show the server message, while getShopHbList shows nothing. Only getData shows
 * and hides a progress indicator. Each view call is guarded by a null check on getView(), so a
 * missing view is simply skipped.
 */
package com.callenix.zuhaowan.ui.shop.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ShopDataBean;
import com.callenix.zuhaowan.bean.ShopDetailRedPackageBean;
import com.callenix.zuhaowan.ui.shop.contract.ShopDetailContract;
import com.callenix.zuhaowan.ui.shop.model.ShopDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ShopDetailPresenter extends BasePresenter<ShopDetailModel, ShopDetailContract.View> implements ShopDetailContract.Presenter {
    public ShopDetailPresenter(ShopDetailContract.View view) {
        super(view);
    }

    /**
     * Sends the collect request. The callback is typed to BaseResponse because only the status is
     * read, and success calls collectResult with no data.
     */
    @Override
    public void doCollect(final String url, HashMap<String, Object> parme) {

        // With no model, no request is sent and the view hears nothing. The other three methods
        // share this early return.
        if (getModel() == null) {
            return;
        }

        getModel().doCollect(parme, url, new DFCallBack<BaseResponse>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                // Any status but 1, for example 0, puts the server message on the view and returns
                // false.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (getView() != null) {
                    getView().collectResult();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Loads the shop's data as a ShopDataBean. The progress indicator is shown in onStart and
     * hidden in onFinish, so the two bracket the request.
     */
    @Override
    public void getData(final String url, HashMap<String, Object> parame) {

        if (getModel() == null) {
            return;
        }

        getModel().getShopData(parame, url, new DFCallBack<ShopDataBean>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Failure status handling matches doCollect: the server message is shown and false
                // is returned.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onSuccess(ShopDataBean data) {
                // A null bean is ignored, and the view's getDataResult is never given null.
                if (data != null) {
                    if (getView() != null) {
                        getView().getDataResult(data);
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    /**
     * Fetches the shop's red-package list through the model's generic post, with the result typed
     * as ShopDetailRedPackageBean.
     */
    @Override
    public void getShopHbList(String url, HashMap<String, Object> paramers) {

        if (getModel() == null) {
            return;
        }

        getModel().post(paramers, url, new DFCallBack<ShopDetailRedPackageBean>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                // A status other than 1 returns false without telling the view, so this list fails
                // silently.
                if (response.getStatus() != 1) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onStart(Request request) {


            }

            @Override
            public void onSuccess(ShopDetailRedPackageBean data) {
                // A null bean is dropped before it reaches getShopHbListResult.
                if (data != null) {
                    if (getView() != null) {
                        getView().getShopHbListResult(data);
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Claims a shop red package through the generic post.
     */
    @Override
    public void receiveShopHb(String url, HashMap<String, Object> paramers) {
        if (getModel() == null) {
            return;
        }

        getModel().post(paramers, url, new DFCallBack<BaseResponse>() {
            @Override
            public boolean parseStatus(BaseResponse response) {

                // Both outcomes are handled here rather than in onSuccess. Status 1 hands the
                // server message to receiveShopHbResult, and any other status shows it as a
                // failure. onSuccess stays empty.
                if(response.getStatus()==1){
                    if (getView() != null) {
                        getView().receiveShopHbResult(response.getMessage());
                    }
                    return true;
                }else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;

                }

            }

            @Override
            public void onStart(Request request) {

            }

            @Override
            public void onSuccess(BaseResponse data) {

            }

            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Builds the ShopDetailModel that this presenter sends its requests through.
     */
    @Override
    public ShopDetailModel createModel() {
        return new ShopDetailModel();
    }
}

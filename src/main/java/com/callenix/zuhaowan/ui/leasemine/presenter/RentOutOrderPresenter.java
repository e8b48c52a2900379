/*
 * Loads the rent-out order list for two kinds of caller. The three loadRentOutData methods share
 * one private load, which routes a successful list to a first-load, refresh or next-page view
 * method. getData sends the same model request but hands the list to getDataResult. Both callbacks
 * accept every response in parseStatus, so the status test lives in onSuccess: status 1 delivers
 * the list and any other status shows the server message through showLoadFailMsg. Transport errors
 * show the error's toString().
 */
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

public class RentOutOrderPresenter extends BasePresenter<RentOutOrderModel, RentOutOrderContract.View>
        implements RentOutOrderContract.Presenter {
    public RentOutOrderPresenter(RentOutOrderContract.View mRootView) {
        super(mRootView);
    }

    @Override
    public RentOutOrderModel createModel() {
        return new RentOutOrderModel();
    }

    /*
     * The older list's first load, refresh and next page: the same request as getData, each
     * answered to its own view method.
     */
    public void loadRentOutData(HashMap<String, Object> hashMap, String url) {
        // kind codes: 0 is the first load, 1 a refresh and 2 the next page. Only load reads them.
        load(hashMap, url, 0);
    }

    public void loadRentOutDataRefresh(HashMap<String, Object> hashMap, String url) {
        load(hashMap, url, 1);
    }

    public void loadRentOutDataMore(HashMap<String, Object> hashMap, String url) {
        load(hashMap, url, 2);
    }

    /**
     * kind must be final because the anonymous callback captures it. Each call builds its own
     * callback, so overlapping refresh and next-page requests each keep their own kind.
     */
    private void load(HashMap<String, Object> hashMap, String url, final int kind) {
        // Here the model takes the map first and the URL second, the reverse of the detail
        // presenter's model calls.
        getModel().loadRentOutData(hashMap, url, new MyDFCallBack<BaseResponse<List<RentOutOrderBean>>>() {
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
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
                // The view is checked once, up front, so with no view attached even a failing
                // status is ignored.
                if (getView() == null) {
                    return;
                }
                // Status is tested before kind. Any kind other than 0 or 1 falls through to
                // loadRentOutMore, as kind 2 from loadRentOutDataMore does.
                if (baseResponse.getStatus() != 1) {
                    getView().showLoadFailMsg(baseResponse.getMessage());
                } else if (kind == 0) {
                    getView().loadRentOutData(baseResponse.getData());
                } else if (kind == 1) {
                    getView().loadRentOuttRefresh(baseResponse.getData());
                } else {
                    getView().loadRentOutMore(baseResponse.getData());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void getData(HashMap<String, Object> hashMap, String url) {

        // Same model request as load, with a callback that differs only in its success target and
        // in where the view is checked.
        getModel().loadRentOutData(hashMap, url, new MyDFCallBack<BaseResponse<List<RentOutOrderBean>>>() {
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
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
                // Status 1 hands the list to getDataResult, which the kind-based path never calls.
                // Other statuses report the server message.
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

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }
}

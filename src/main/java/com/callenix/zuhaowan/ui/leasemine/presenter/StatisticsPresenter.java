/*
 * Submits and loads data for a RentGoodsView through LeaseCancelModel, whose postCancel carries
 * both requests to a caller-given URL. submitGoods screens the response in parseStatus, toasting
 * the message for any status other than 1, and passes a string map to showResult. loadGoods
 * receives the whole BaseResponse<String> and branches on its status itself. Both callbacks show
 * the loading view on start, hide it on finish, and skip view calls when getView() returns null.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.leasemine.contract.RentGoodsContract;
import com.callenix.zuhaowan.ui.leasemine.model.LeaseCancelModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class StatisticsPresenter extends BasePresenter<LeaseCancelModel, RentGoodsContract.RentGoodsView>
        implements RentGoodsContract.RentGoodsPresenter {


    public StatisticsPresenter(RentGoodsContract.RentGoodsView view) {
        super(view);
    }

    @Override
    protected LeaseCancelModel createModel() {
        return newModel();
    }


    /**
     * createModel delegates to this protected factory, so a subclass can supply a different
     * LeaseCancelModel.
     */
    protected LeaseCancelModel newModel() {
        return new LeaseCancelModel();
    }


    @Override
    public void submitGoods(HashMap<String, Object> params, String server_url) {


        getModel().postCancel(params, server_url, new DFCallBack<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> stringStringMap) {
                onStatisticsLoaded(stringStringMap);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            //解析status时用
            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // A status other than 1 toasts the server message and returns false. Status 1
                // returns true with no view call.
                boolean isComplete = true;

                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    isComplete = false;
                }

                return isComplete;
            }


            public void onStatisticsLoaded(Map<String, String> stringStringMap) {
                if (getView() != null) {
                    // The parsed map goes to showResult unchanged.
                    getView().showResult(stringStringMap);
                }

            }

            @Override
            public void onError(ErrorResponese errorResponese) {

                // This path shows getMessage(), while loadGoods shows the ErrorResponese through
                // toString().
                if (getView() != null) {
                    getView().showError(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoadingView();
                }
            }
        });
    }

    @Override
    public void loadGoods(HashMap<String, Object> params, String server_url) {

        // These callbacks check getView() for null, since the view may detach before the request
        // finishes.
        getModel().postCancel(params, server_url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                onMessageReceived(stringBaseResponse);
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideLoadingView();
                }
            }


            // Status 1 shows the server message through showMessage. Any other status sends the
            // same message to showError. When the view is gone, neither is called.
            public void onMessageReceived(BaseResponse<String> response) {
                if (getView() == null) {
                    return;
                }
                if (response.getStatus() == 1) {
                    getView().showMessage(response.getMessage());
                } else {
                    getView().showError(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showError(errorResponese.toString());
                }
            }
        });

    }
}

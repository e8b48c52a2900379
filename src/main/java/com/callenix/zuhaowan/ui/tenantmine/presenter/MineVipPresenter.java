/*
 * Loads a list of MineVipBean entries and submits a VIP purchase, reporting both to the
 * MyVipContract view. loadBuyVip and doBuyVip each pass the caller's parameter map and URL to
 * MineVipModel. Each request uses a callback that shows loading on start, hides progress on
 * finish, shows network error messages as toasts, and checks getView() for null before any view
 * call. The callbacks are typed by the payload itself, a List of MineVipBean or a String, while
 * parseStatus still receives the wrapping BaseResponse.
 */
package com.callenix.zuhaowan.ui.tenantmine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.MineVipBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.MyVipContract;
import com.callenix.zuhaowan.ui.tenantmine.model.MineVipModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class MineVipPresenter extends BasePresenter<MineVipModel, MyVipContract.View> implements MyVipContract.Presenter {


    public MineVipPresenter(MyVipContract.View view) {
        super(view);
    }


    @Override
    public MineVipModel createModel() {
        return new MineVipModel();
    }

    @Override
    public void loadBuyVip(HashMap<String, Object> paramsMap, String url) {
        getModel().loadBuyVipData(paramsMap, url, new DFCallBack<List<MineVipBean>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse obj) {
                // Status 1 passes; any other status shows the server message as a toast and
                // returns false.
                if (obj.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(obj.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(List<MineVipBean> list) {
                if (getView() != null) {
                    getView().loadBuyVip(list);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showToastMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public void doBuyVip(HashMap<String, Object> paramsMap, String url) {
        getModel().doBuyVipData(paramsMap, url, new DFCallBack<String>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse obj) {
                // The server message is shown as a toast for every status before the status is
                // checked, so the user sees it on success as well as on failure.
                if (getView() != null) {
                    getView().showToastMsg(obj.getMessage());
                }
                // Worked cases: status 1 returns true; status 2 calls doRecharge on the view and
                // returns false; any other status, such as 0, returns false after only the toast.
                if (obj.getStatus() == 1) {
                    return true;
                } else if (obj.getStatus() == 2 && getView() != null) {
                    getView().doRecharge();
                }
                return false;
            }

            // The String payload is not used; a successful purchase only calls doBuyVip on the
            // view.
            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().doBuyVip();
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showToastMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }


}

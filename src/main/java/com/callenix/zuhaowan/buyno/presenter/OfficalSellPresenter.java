/*
 * Fetches two server results for the sell screen through OfficalSellModel and forwards them to the
 * contract view. doListData loads a list of OfficalSellBean, and doOutletData loads a single
 * OutletBean for a given fauid. Both calls follow the same path: progress is shown in onStart and
 * hidden in onFinish. A response with status 1 goes to the view's loader, while any other status
 * or a transport error goes to loadFail. Both callbacks accept every response in parseStatus and
 * do the status check in onSuccess themselves.
 */
package com.callenix.zuhaowan.buyno.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.buyno.bean.OfficalSellBean;
import com.callenix.zuhaowan.buyno.bean.OutletBean;
import com.callenix.zuhaowan.buyno.contract.OfficalSellContract;
import com.callenix.zuhaowan.buyno.model.OfficalSellModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class OfficalSellPresenter extends BasePresenter<OfficalSellModel, OfficalSellContract.View> implements OfficalSellContract.Presenter {
    public OfficalSellPresenter(OfficalSellContract.View view) {
        super(view);
    }

    @Override
    public void doListData(HashMap<String, Object> map, String src) {

        // src is passed straight to the model alongside the query map; the body is typed as a list
        // of OfficalSellBean inside BaseResponse, so getData() yields the list.
        getModel().doOfficalSellList(map, src, new MyDFCallBack<BaseResponse<List<OfficalSellBean>>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<List<OfficalSellBean>> response) {
                Log.e("直销模板", response.toString());
                if (getView() == null) {
                    return;
                }
                // Only status 1 counts as success; for example, status 0 with a message sends that
                // message to loadFail instead of loading data.
                if (response.getStatus() == 1) {
                    getView().loadData(response.getData());
                } else {
                    getView().loadFail(response.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    // Errors are reported with the error object's toString() rather than a message
                    // field, so the view receives its whole text form.
                    getView().loadFail(responese.toString());
                }
            }

            // The status is checked in onSuccess, so every response is passed through
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void doOutletData(HashMap<String, Object> map, String fauid) {
        // Same flow as doListData, but the payload is a single OutletBean requested by fauid, and
        // success goes to loadOutlet.
        getModel().doOutletList(map, fauid, new MyDFCallBack<BaseResponse<OutletBean>>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<OutletBean> response) {
                Log.e("直销", response.toString());
                if (getView() == null) {
                    return;
                }
                if (response.getStatus() == 1) {
                    Log.e("是否成功", "成功");
                    getView().loadOutlet(response.getData());
                } else {
                    getView().loadFail(response.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().loadFail(responese.toString());
                }
            }


            // Returns true for every status so that the status 1 check in onSuccess decides
            // between loadOutlet and loadFail.
            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }


    @Override
    public OfficalSellModel createModel() {
        return new OfficalSellModel();
    }
}

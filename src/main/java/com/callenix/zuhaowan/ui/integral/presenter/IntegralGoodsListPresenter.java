/*
 * Loads the integral goods list through IntegralGoodsListModel and shows it on
 * IntegralGoodsListFragment, with the same callback pattern as the goods-description presenter.
 * The presenter is bound to the concrete fragment type, so its view calls go straight to that
 * fragment. Progress is shown in onStart and hidden in onFinish. Transport errors and non-1
 * statuses become toasts, and a successful response is unwrapped so that only its
 * IntegralGoodsListBean data reaches showLoadData.
 */
package com.callenix.zuhaowan.ui.integral.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.IntegralGoodsListBean;
import com.callenix.zuhaowan.ui.integral.contract.IntegralGoodsListContract;
import com.callenix.zuhaowan.ui.integral.model.IntegralGoodsListModel;
import com.callenix.zuhaowan.ui.integral.view.IntegralGoodsListFragment;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class IntegralGoodsListPresenter extends BasePresenter<IntegralGoodsListModel,IntegralGoodsListFragment> implements IntegralGoodsListContract.Presenter {
    public IntegralGoodsListPresenter(IntegralGoodsListFragment view) {
        super(view);
    }

    @Override
    public IntegralGoodsListModel createModel() {
        return new IntegralGoodsListModel();
    }

    @Override
    public void doLoadData(String url, HashMap<String,Object> httpParams) {
        // If no model exists, nothing is requested and the fragment gets no progress indicator or
        // message.
        if(getModel()==null){
            return;
        }

        getModel().doLoadData(url, httpParams, new DFCallBack<BaseResponse<IntegralGoodsListBean>>() {
            @Override
            public void onError(ErrorResponese responese) {
                // A network-level failure is shown as a toast with the error's message, provided
                // the fragment is still present.
                if (getView() != null) {
                    getView().showToastMsg(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // A status of 1 is accepted; for example, status 0 instead shows the server
                // message as a toast and returns false.
                if (response.getStatus() == 1) {
                    return true;
                }
                if(getView()!=null){
                    getView().showToastMsg(response.getMessage());
                }
                return false;
            }

            @Override
            public void onSuccess(BaseResponse<IntegralGoodsListBean> other) {
                // Both a null response and an absent fragment end the callback; the list data
                // itself may still be null when it reaches showLoadData.
                if (other == null) {
                    return;
                }

                if(getView() == null) {
                    return;
                }

                getView().showLoadData(other.getData());
            }
        });
    }
}

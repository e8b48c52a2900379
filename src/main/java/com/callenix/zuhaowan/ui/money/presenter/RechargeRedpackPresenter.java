/*
 * Loads recharge red-packet data. doechargeRedpack asks the model for a RechargeRedPackBean and
 * routes the callback results to the view. Progress is shown from onStart to onFinish, only status
 * 1 counts as success, and every view call first checks that a view is attached.
 */
package com.callenix.zuhaowan.ui.money.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.RechargeRedPackBean;
import com.callenix.zuhaowan.ui.money.contract.RechargeRedpackContract;
import com.callenix.zuhaowan.ui.money.model.RechargeRedpackModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class RechargeRedpackPresenter extends BasePresenter<RechargeRedpackModel, RechargeRedpackContract.View> implements RechargeRedpackContract.Presenter {


    public RechargeRedpackPresenter(RechargeRedpackContract.View baseView) {
        super(baseView);
    }

    @Override
    public RechargeRedpackModel createModel() {
        return new RechargeRedpackModel();
    }


    @Override
    public void doechargeRedpack(String url, Map<String, Object> map) {
        // The request goes through the model's loadRechargePackData. A successful reply reaches
        // the view's doRechargeRedpack, and any other outcome goes to showLoadFailMsg.
        getModel().loadRechargePackData(url, map, new DFCallBack<RechargeRedPackBean>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // A status other than 1 forwards an empty message instead of the server's text,
                // then returns false.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showLoadFailMsg("");
                    }

                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(RechargeRedPackBean response) {
                if (getView() != null) {
                    getView().doRechargeRedpack(response);
                }

            }

            @Override
            public void onError(ErrorResponese e) {
                if (getView() != null) {
                    // Errors are reported with e.toString() rather than getMessage(), so the view
                    // gets the error object's string form.
                    getView().showLoadFailMsg(e.toString());
                }
            }
        });
    }
}

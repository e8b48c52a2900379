/*
 * Loads a list of RentGoodsDetailbean for a circle account view through CirAccountModel. Progress
 * is shown on start and hidden on finish. On success the list goes to the view along with the
 * caller's refresh flag, or the server message is shown instead. Each callback checks getView()
 * first.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.circle.contract.CirAccountContract;
import com.callenix.zuhaowan.ui.circle.model.CirAccountModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class CirAccountPresenter extends BasePresenter<CirAccountModel, CirAccountContract.View> implements CirAccountContract.Presenter {

    public CirAccountPresenter(CirAccountContract.View view) {
        super(view);
    }

    @Override
    public CirAccountModel createModel() {
        return new CirAccountModel();
    }

    @Override
    public void doData(String url, HashMap<String, Object> params, boolean ref) {
        // Copied into a final local so the anonymous callback can read it after doData returns. It
        // is passed on untouched to doLoadCricleAccountResult.
        final boolean refresh = ref;
        getModel().loadDetailData(url, params, new MyDFCallBack<BaseResponse<List<RentGoodsDetailbean>>>() {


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
            public void onSuccess(BaseResponse<List<RentGoodsDetailbean>> response) {
                if (getView() == null) return;
                // Only status 1 counts as success, e.g. status 0 with message "no data" calls
                // showLoadFailMsg("no data").
                if (response.getStatus() == 1) {
                    getView().doLoadCricleAccountResult(refresh,response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }

            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {

                // Returns true for every response, so the status check in onSuccess is where a
                // status other than 1 is acted on.
                return true;
            }
        });
    }
}

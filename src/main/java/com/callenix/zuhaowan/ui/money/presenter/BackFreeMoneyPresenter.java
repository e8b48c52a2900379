/*
 * Loads one page of refund-money records. loadData hands the URL and map to BackFreeMoneyModel
 * with a callback: parseStatus filters out non-success statuses, and onSuccess passes the list to
 * the view. onStart and onFinish bracket each request with showProgress and hideProgress, and
 * every view call is skipped while getView() returns null.
 */
package com.callenix.zuhaowan.ui.money.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.MoneyDetailBean;
import com.callenix.zuhaowan.ui.money.contract.BackFreeMoneyContract;
import com.callenix.zuhaowan.ui.money.model.BackFreeMoneyModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class BackFreeMoneyPresenter  extends BasePresenter<BackFreeMoneyModel, BackFreeMoneyContract.View> implements BackFreeMoneyContract.Presenter{

    public BackFreeMoneyPresenter(BackFreeMoneyContract.View view) {
        super(view);
    }

    @Override
    public void loadData(String url,HashMap<String, Object> params) {
        getModel().loadMoneyData(url,params, new DFCallBack<List<MoneyDetailBean>>() {

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Any status other than 1 shows the server message as a toast and returns false;
                // only status 1 returns true.
                if(baseResponse.getStatus()!=1){
                    if (getView()!=null){
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // Shows the string form of the whole error object, not just its message.
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }




            @Override
            public void onSuccess(List<MoneyDetailBean> fundsRecordBeanList) {
                if (getView()!=null){
                    // The cast needs params to hold an Integer under "page"; a missing key or
                    // another type throws here. The flag is true only for page 1, e.g. true for
                    // page 1 and false for page 2.
                    getView().setMoneyData(fundsRecordBeanList,(int)params.get("page")==1);
                }
            }

            @Override
            public void onStart(Request<List<MoneyDetailBean>, ? extends Request> request) {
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
        });

    }

    @Override
    public BackFreeMoneyModel createModel() {
        return new BackFreeMoneyModel();
    }
}

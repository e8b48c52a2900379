/*
 * Sends one detail request for an account id through EquiaDetailModel.loadDesc and passes the
 * result to the EquiaDetailContracr.View. The view gets showProcess when the request starts and
 * cacleProcess when it finishes. In between it gets either getEquiaInfo with the
 * AccountEquiaInfoBean or loadFail with a message.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.AccountEquiaInfoBean;
import com.callenix.zuhaowan.ui.rent.contract.EquiaDetailContracr;
import com.callenix.zuhaowan.ui.rent.model.EquiaDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class EquiaDetailPresenter extends BasePresenter<EquiaDetailModel, EquiaDetailContracr.View> implements EquiaDetailContracr.Presenter {
    public EquiaDetailPresenter(EquiaDetailContracr.View view) {
        super(view);
    }
    @Override
    public EquiaDetailModel createModel() {
        return new EquiaDetailModel();
    }
    @Override
    public void doEquiaDetailInfo(String account_id, HashMap<String, Object> param) {
        getModel().loadDesc(account_id, param, new MyDFCallBack<BaseResponse<AccountEquiaInfoBean>>() {
            @Override
            public void onStart(Request<BaseResponse<AccountEquiaInfoBean>, ? extends Request> request) {
                getView().showProcess();
            }
            @Override
            public void onSuccess(BaseResponse<AccountEquiaInfoBean> response) {
                // Only a status of exactly 1 counts as success. Any other status, for example 0,
                // sends the server's message to loadFail instead of the data.
                if (response.getStatus() == 1){
                    getView().getEquiaInfo(response.getData());
                }else{
                    getView().loadFail(response.getMessage());
                }
            }
            @Override
            public void onError(ErrorResponese errorResponese) {
                // Request errors reach the same loadFail as a non-1 status, but with the error
                // object's string form instead of a server message.
                getView().loadFail(errorResponese.toString());
            }

            @Override
            public void onFinish() {
                // Hides the indicator that onStart showed.
                getView().cacleProcess();
            }
        });
    }

}

/*
 * Sends a red-pack request through a WithdrawModel and reports each stage of the response to a
 * RechargeRedpackContract.View2. Progress is shown in onStart and hidden in onFinish, a
 * RechargeRedPackBean goes to the view on success, and failures go to onError. Every view call is
 * skipped when getView() returns null.
 */
package com.callenix.zuhaowan.ui.money.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.RechargeRedPackBean;
import com.callenix.zuhaowan.ui.money.contract.RechargeRedpackContract;
import com.callenix.zuhaowan.ui.money.model.WithdrawModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class RedPackPresenter extends BasePresenter implements RechargeRedpackContract.Presenter2{

    /**
     * Delegates to newRedPackModel, so a subclass changes the model by overriding that one method.
     * The factory's WithdrawModel return type keeps any override compatible with the WithdrawModel
     * cast in submitRedPack.
     */
    @Override
    protected IBaseModel createModel() {
        return newRedPackModel();
    }

    public RedPackPresenter(RechargeRedpackContract.View2 v) {
        super(v);
    }

    protected WithdrawModel newRedPackModel(){
        return new WithdrawModel();
    }

    @Override
    public void submitRedPack(String netUrl, Map<String, Object> params) {
        ((WithdrawModel) getModel()).request(netUrl, params, new DFCallBack<RechargeRedPackBean>() {
            @Override
            public void onSuccess(RechargeRedPackBean data) {
                handleRedPack(data);
            }

            @Override
            public void onStart(Request request) {
                if(getView()!=null){
                    ((RechargeRedpackContract.View2) getView()).showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Any status other than 1 counts as failure. The view gets onError without the
                // server's message, and false is returned to reject the response.
                if(response.getStatus()!= 1){
                    if(getView()!=null){
                        ((RechargeRedpackContract.View2) getView()).onError("");
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onError(ErrorResponese responese) {
                // Transport-level failures pass the ErrorResponese's toString() text to the same
                // onError used for a bad status.
                if(getView()!=null){
                    ((RechargeRedpackContract.View2) getView()).onError(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if(getView()!=null){
                    ((RechargeRedpackContract.View2) getView()).hideProgress();
                }
            }

            // Not an override: it is called only from onSuccess and hands the bean to showRedPack
            // when a view is attached.
            public void handleRedPack(RechargeRedPackBean bean){
                if(getView()!=null){
                    ((RechargeRedpackContract.View2) getView()).showRedPack(bean);
                }
            }
        });
    }
}

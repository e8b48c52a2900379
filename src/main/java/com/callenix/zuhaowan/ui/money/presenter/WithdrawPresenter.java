/*
 * Runs two withdrawal requests through a RechargeModel and routes each response to a
 * WithDrawalsContract.View2. submitWithdrawal fetches withdrawal types and passes them to
 * showWithdrawTypes. queryWithdrawalResult fetches the outcome and passes its data, together with
 * the server message, to onWithdrawResult. Both requests show progress in onStart, hide it in
 * onFinish and send transport errors to onNotice, and every view call is skipped when getView()
 * returns null.
 */
package com.callenix.zuhaowan.ui.money.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.WithDrawalsResultBean;
import com.callenix.zuhaowan.bean.WithDrawalsTypeBean;
import com.callenix.zuhaowan.ui.money.contract.WithDrawalsContract;
import com.callenix.zuhaowan.ui.money.model.RechargeModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class WithdrawPresenter extends BasePresenter implements WithDrawalsContract.Presenter2{

    /**
     * Delegates to newWithdrawModel, whose RechargeModel return type keeps any subclass override
     * compatible with the RechargeModel casts in both request methods.
     */
    @Override
    protected IBaseModel createModel() {
        return newWithdrawModel();
    }

    protected RechargeModel newWithdrawModel(){
        return new RechargeModel();
    }

    public WithdrawPresenter(WithDrawalsContract.View2 view) {
        super(view);
    }

    /**
     * Calls the model's doRechargeCheck and parses the reply as a WithDrawalsTypeBean, so a
     * successful call ends in showWithdrawTypes rather than in a withdrawal result.
     */
    @Override
    public void submitWithdrawal(String netUrl, Map<String, Object> params) {
        ((RechargeModel) getModel()).doRechargeCheck(netUrl, params, new DFCallBack<WithDrawalsTypeBean>() {

            @Override
            public void onSuccess(WithDrawalsTypeBean data) {
                handleWithdrawTypes(data);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView()!=null){
                    ((WithDrawalsContract.View2) getView()).onNotice(responese.getMessage());
                }
            }
            @Override
            public void onStart(Request request) {
                if(getView()!=null){
                    ((WithDrawalsContract.View2) getView()).showProgress();
                }
            }

            @Override
            public void onFinish() {
                if(getView()!=null){
                    ((WithDrawalsContract.View2) getView()).hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // A status other than 1 sends the server's message to onError and returns false to
                // reject the response. This keeps a bad status apart from transport errors, which
                // go to onNotice instead.
                if(response.getStatus()!= 1){
                    if(getView()!=null){
                        ((WithDrawalsContract.View2) getView()).onError(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            // Not an override: it is called only from onSuccess and forwards the bean unchanged.
            public void handleWithdrawTypes(WithDrawalsTypeBean bean){
                if(getView()!=null){
                    ((WithDrawalsContract.View2) getView()).showWithdrawTypes(bean);
                }
            }
        });
    }

    /**
     * The callback is typed as BaseResponse<WithDrawalsResultBean> rather than the bare bean.
     * onSuccess therefore keeps the wrapper and can pass both getData() and getMessage() to the
     * view.
     */
    @Override
    public void queryWithdrawalResult(String netUrl, Map<String, Object> params) {
        ((RechargeModel) getModel()).doRechargeResult(netUrl, params, new DFCallBack<BaseResponse<WithDrawalsResultBean>>() {

            @Override
            public void onSuccess(BaseResponse<WithDrawalsResultBean> data) {
                handleWithdrawResult(data);
            }

            @Override
            public void onError(ErrorResponese responese) {
                if(getView()!=null){
                    ((WithDrawalsContract.View2) getView()).onNotice(responese.getMessage());
                }
            }
            @Override
            public void onStart(Request request) {
                if(getView()!=null){
                    ((WithDrawalsContract.View2) getView()).showProgress();
                }
            }

            @Override
            public void onFinish() {
                if(getView()!=null){
                    ((WithDrawalsContract.View2) getView()).hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Unlike in submitWithdrawal, a status other than 1 here sends the server's
                // message to onVerifyCode rather than onError. It still returns false to reject
                // the response.
                if(response.getStatus()!= 1){
                    if(getView()!=null){
                        ((WithDrawalsContract.View2) getView()).onVerifyCode(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            // Called only from onSuccess, it passes the unwrapped data and the message together in
            // a single onWithdrawResult call.
            public void handleWithdrawResult(BaseResponse<WithDrawalsResultBean> response){
                if(getView()!=null){
                    ((WithDrawalsContract.View2) getView()).onWithdrawResult(response.getData(),response.getMessage());
                }
            }
        });
    }

}

/*
 * Sends the two withdrawal requests: a query for withdrawal type data and the withdrawal
 * submission itself. Each method passes the caller's url and params to the model unchanged. The
 * callback then reports back to the view, showing progress on start and hiding it on finish, with
 * null-view checks throughout. Status 1 means success. A rejected status goes to
 * showLoadWithdrawalsFailMsg, while a transport-level error goes to showLoadFailMsg, so the view
 * can tell a server refusal from a failed request. Only the type query gives status 1001 its own
 * path.
 */
package com.callenix.zuhaowan.ui.money.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.WithDrawalsResultBean;
import com.callenix.zuhaowan.bean.WithDrawalsTypeBean;
import com.callenix.zuhaowan.ui.money.contract.WithDrawalsContract;
import com.callenix.zuhaowan.ui.money.model.WithdrawalsModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

public class WithdrawalsPresenter extends BasePresenter<WithdrawalsModel, WithDrawalsContract.View> implements WithDrawalsContract.Presenter {
    public WithdrawalsPresenter(WithDrawalsContract.View view) {
        super(view);
    }

    @Override
    public WithdrawalsModel createModel() {
        return new WithdrawalsModel();
    }

    @Override
    public void doWithdrawalsType(String url, Map<String, Object> params) {
        // The model is used without a null check here, unlike the refund list presenter.
        getModel().doWithdrawalsType(url, params, new DFCallBack<WithDrawalsTypeBean>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    // 1001 marks the user as not allowed to withdraw; for example, status 1001
                    // with message m calls cannotWithdrawals(m), while status 0 calls
                    // showLoadWithdrawalsFailMsg instead.
                    if(response.getStatus() == 1001){
                        if (getView() != null) {
                            getView().cannotWithdrawals(response.getMessage());
                        }
                    }else{
                        if (getView() != null) {
                            getView().showLoadWithdrawalsFailMsg(response.getMessage());
                        }
                    }
                    // False is returned for every non-1 status, whichever view method was called.
                    return false;
                }
            }

            @Override
            public void onSuccess(WithDrawalsTypeBean data) {
                if (getView() != null) {
                    // The data is passed through without a null check, so the view must accept a
                    // null result.
                    getView().doWithdrawalsTypeResult(data);
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    // This path covers errors reported as ErrorResponese, not statuses rejected in
                    // parseStatus.
                    getView().showLoadFailMsg(error.getMessage());
                }
            }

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
        });
    }

    @Override
    public void doWithdrawals(String url, Map<String, Object> params) {
        // The callback is typed with the whole BaseResponse, not just the payload, so onSuccess
        // can read the server message as well as the data.
        getModel().doWithdrawals(url, params, new DFCallBack<BaseResponse<WithDrawalsResultBean>>() {

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showLoadWithdrawalsFailMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(BaseResponse<WithDrawalsResultBean> data) {
                if (getView() != null) {
                    // The view gets the result object and the server's message together, for
                    // example to show a confirmation text.
                    getView().doWithdrawalsResult(data.getData(), data.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese error) {
                if (getView() != null) {
                    getView().showLoadFailMsg(error.getMessage());
                }
            }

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
        });
    }
}

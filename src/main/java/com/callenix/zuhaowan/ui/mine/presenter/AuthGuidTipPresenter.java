/*
 * Fetches the authentication guide tip and submits profile edits, handing each request to the
 * model built by createModel and sending the model's callbacks back to the view. getAuthGuidTip
 * reaches the view only through onSuccess and shows no progress or error. doEditMyMsg wraps its
 * request in showProgress and hideProgress, then passes either a result or a failure message to
 * the view depending on the response status. Every view call is skipped when getView() returns
 * null.
 */
package com.callenix.zuhaowan.ui.mine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.AuthGuidTipBean;
import com.callenix.zuhaowan.bean.IdentityAuthBean;
import com.callenix.zuhaowan.ui.mine.contract.AuthGuidTipContract;
import com.callenix.zuhaowan.ui.mine.model.AuthGuidTipModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.Map;

public class AuthGuidTipPresenter extends BasePresenter<AuthGuidTipModel,AuthGuidTipContract.View> implements AuthGuidTipContract.Presenter {

    public AuthGuidTipPresenter(AuthGuidTipContract.View view) {
        super(view);
    }

    @Override
    public AuthGuidTipModel createModel() {
        return new AuthGuidTipModel();
    }

    @Override
    public void getAuthGuidTip(String token, HashMap<String, Object> map) {
        // The tip request is sent only when a model exists; otherwise the call does nothing and
        // the view gets no callback.
        if(getModel()!=null){
            // The model takes its arguments as (map, token), the reverse of this method's (token,
            // map).
            getModel().getAuthGuidTip(map,token, new DFCallBack<AuthGuidTipBean>() {
                @Override
                public void onStart(Request<AuthGuidTipBean, ? extends Request> request) {

                }

                @Override
                public void onError(ErrorResponese responese) {

                }

                @Override
                public void onFinish() {

                }

                @Override
                public void onSuccess(AuthGuidTipBean authGuidTipBean) {
                    if (getView() != null) {
                        getView().renderAuthGuidTip(authGuidTipBean);
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse<AuthGuidTipBean> baseResponse) {
                    // Returns true only when the status is 1, the same success code that
                    // doEditMyMsg checks itself.
                    return baseResponse.getStatus()==1;
                }
            });
        }
    }

    @Override
    public void doEditMyMsg(String token, Map<String, Object> params) {
        getModel().doEditMyMsg(token, params, new MyDFCallBack<BaseResponse<IdentityAuthBean>>() {
            @Override
            public void onError(ErrorResponese responese) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<BaseResponse<IdentityAuthBean>, ? extends Request> request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Returns true for every response, so onSuccess also receives statuses other than
                // 1 and can pass their code and message to showLoadFailMsg.
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<IdentityAuthBean> authGuidTipBean) {
                // Status 1 sends the message and the IdentityAuthBean data to doEditMyMsgResult;
                // any other status, for example 0, goes to showLoadFailMsg with that status and
                // the server's message.
                if (authGuidTipBean.getStatus() == 1) {
                    if (getView() != null) {
                        getView().doEditMyMsgResult(authGuidTipBean.getMessage(), authGuidTipBean.getData());
                    }
                } else {

                    if (getView() != null) {
                        getView().showLoadFailMsg(authGuidTipBean.getStatus(), authGuidTipBean.getMessage());
                    }
                }
            }
        });
    }
}

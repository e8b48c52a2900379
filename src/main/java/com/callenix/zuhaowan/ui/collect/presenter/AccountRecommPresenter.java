/*
 * Loads recommended accounts for the View through RentPostPairModel in two forms: a first load
 * through postMap and a further load through postMapAlt. Each request gets an anonymous callback
 * that tests the reply's status and passes the data to the matching show method or the message to
 * showError, then closes with onRequestFinish. Every view call is skipped when getView() returns
 * null.
 */
package com.callenix.zuhaowan.ui.collect.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.ui.collect.contract.AccountRecommContract;
import com.callenix.zuhaowan.ui.rent.api.RentPostPairModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class AccountRecommPresenter extends BasePresenter implements AccountRecommContract.Presenter {

    @Override
    protected IBaseModel createModel() {
        return provideModel();
    }

    public AccountRecommPresenter(AccountRecommContract.View view) {
        super(view);
    }

    /**
     * Overridable factory used by createModel; its RentPostPairModel return type keeps the casts
     * in both loads valid.
     */
    protected RentPostPairModel provideModel() {
        return new RentPostPairModel();
    }

    /**
     * First load: the View gets no onRequestStart here, since onStart only calls super, but
     * onFinish still sends onRequestFinish. getModel() is used without a null test.
     */
    @Override
    public void loadAccountRecomm(HashMap<String, Object> params, String url) {

        ((RentPostPairModel) getModel()).postMap(params, url, new MyDFCallBack<BaseResponse<AccountRecommBean>>() {

            @Override
            public void onSuccess(BaseResponse<AccountRecommBean> o) {
                handleResponse((BaseResponse) o);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The finish hook runs after the base class's own onFinish work.
                if(getView() != null){
                    ((AccountRecommContract.View) getView()).onRequestFinish();
                }
            }

            // Failures reported by the callback reach showError as ErrorResponese.toString(), not
            // as a server message.
            @Override
            public void onError(ErrorResponese responese) {
                if(getView() != null){
                    ((AccountRecommContract.View) getView()).showError(responese.toString());
                }
            }

            public void handleResponse(BaseResponse<AccountRecommBean> response) {

                // Status 1 is the only success value; any other status, such as 0, sends the
                // server message to showError.
                if(response.getStatus() == 1){

                    if(getView() != null){
                        ((AccountRecommContract.View) getView()).showAccountRecomm(response.getData());
                    }
                }else {

                    if(getView() != null){
                        ((AccountRecommContract.View) getView()).showError(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Further load: like loadAccountRecomm but through postMapAlt, with onRequestStart sent from
     * onStart and the data given to showMoreAccountRecomm.
     */
    @Override
    public void loadMoreAccountRecomm(HashMap<String, Object> params, String url) {

        // With no model nothing is sent and the View hears no callback at all, not even
        // onRequestFinish.
        if(getModel() != null){
            ((RentPostPairModel) getModel()).postMapAlt(params, url, new MyDFCallBack<BaseResponse<AccountRecommBean>>() {

                @Override
                public void onSuccess(BaseResponse<AccountRecommBean> o) {
                    handleResponse((BaseResponse) o);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if(getView() != null){
                        ((AccountRecommContract.View) getView()).onRequestStart();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if(getView() != null){
                        ((AccountRecommContract.View) getView()).onRequestFinish();
                    }
                }


                @Override
                public void onError(ErrorResponese responese) {
                    if(getView() != null){
                        ((AccountRecommContract.View) getView()).showError(responese.toString());
                    }
                }

                public void handleResponse(BaseResponse<AccountRecommBean> response) {

                    if(response.getStatus() == 1){

                        if(getView() != null){
                            ((AccountRecommContract.View) getView()).showMoreAccountRecomm(response.getData());
                        }
                    }else {

                        if(getView() != null){
                            ((AccountRecommContract.View) getView()).showError(response.getMessage());
                        }
                    }
                }
            });
        }
    }
}

/*
 * Posts recommendation requests through a RentPostPairModel and turns each reply into a call on
 * the view. fetchRecommend posts with postMap and fetchMoreRecommend posts with postMapAlt. Both
 * callbacks route status 1 to onRecommend or onMoreRecommend, route any other status to onError
 * with the server message, and send onEnd from onFinish. Only the paged fetch reports onLoadStart.
 * The model comes from createModel via newModel, so getModel() must hold a RentPostPairModel for
 * the casts to succeed.
 */
package com.callenix.zuhaowan.ui.main.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.AccountRecommBean;
import com.callenix.zuhaowan.ui.main.contract.AccountRecommContract;
import com.callenix.zuhaowan.ui.rent.api.RentPostPairModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * Loads account recommendations for an AccountRecommContract.View. Server failures and transport
 * errors both reach the view through onError as a message string.
 */
public class AccountRecommPresenter extends BasePresenter implements AccountRecommContract.Presenter {
    /**
     * Delegates to newModel so a subclass can supply its own RentPostPairModel, which the casts in
     * both fetch methods require.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    public AccountRecommPresenter(AccountRecommContract.View view){
        super(view);
    }

    protected RentPostPairModel newModel(){
        return new RentPostPairModel();
    }

    /**
     * Calls getModel() directly, so a model must be present when this runs; the view never
     * receives onLoadStart for this first fetch.
     */
    @Override
    public void fetchRecommend(HashMap<String, Object> params, String url) {
        ((RentPostPairModel)getModel()).postMap(params,url,new MyDFCallBack<BaseResponse<AccountRecommBean>>() {

            @Override
            public void onSuccess(BaseResponse<AccountRecommBean> data) {

                // The whole BaseResponse is passed on, so the status is checked in
                // handleRecommend rather than in a parseStatus override.
                handleRecommend(data);
            }


            // Only the base onStart runs here, so the view is not told that this request has
            // started.
            @Override
            public void onStart(Request request) {
                super.onStart(request);

            }

            // onEnd is sent from onFinish rather than from each outcome handler, so the view's
            // end-of-load handling sits in one place.
            @Override
            public void onFinish() {
                super.onFinish();
                if(getView()!=null)
                    ((AccountRecommContract.View)getView()).onEnd();
            }

            // Status 1 is the only success code: status 1 passes getData() to onRecommend, while
            // status 0 or any other value sends getMessage() to onError instead.
            public void handleRecommend(BaseResponse<AccountRecommBean> baseResponse){
                if(baseResponse.getStatus()==1){
                    if(getView()!=null)
                    ((AccountRecommContract.View)getView()).onRecommend(baseResponse.getData());
                }else{
                    if(getView()!=null)
                        ((AccountRecommContract.View)getView()).onError(baseResponse.getMessage());
                }
            }

            // A transport failure has no server message, so the view gets the ErrorResponese's
            // toString() text through the same onError used for bad statuses.
            @Override
            public void onError(ErrorResponese errorResponese) {

                if(getView()!=null)
                    ((AccountRecommContract.View)getView()).onError(errorResponese.toString());
            }
        });
    }

    /**
     * Skips the request entirely while getModel() is null; in that case no callback runs and the
     * view gets neither onLoadStart nor onEnd.
     */
    @Override
    public void fetchMoreRecommend(HashMap<String, Object> params, String url){

        if(getModel()!=null)
        ((RentPostPairModel)getModel()).postMapAlt(params,url,new MyDFCallBack<BaseResponse<AccountRecommBean>>() {

            @Override
            public void onSuccess(BaseResponse<AccountRecommBean> data) {
                handleMoreRecommend(data);
            }


            // Unlike the first fetch, this one announces the load through onLoadStart, after the
            // base onStart has run.
            @Override
            public void onStart(Request request) {
                super.onStart(request);
                if(getView()!=null)
                    ((AccountRecommContract.View)getView()).onLoadStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(getView()!=null)
                    ((AccountRecommContract.View)getView()).onEnd();
            }

            // Applies the same status rule as handleRecommend, but success goes to onMoreRecommend
            // so the view can tell a further page from the first.
            public void handleMoreRecommend(BaseResponse<AccountRecommBean> baseResponse){
                if(baseResponse.getStatus()==1){
                    if(getView()!=null)
                        ((AccountRecommContract.View)getView()).onMoreRecommend(baseResponse.getData());
                }else{
                    if(getView()!=null)
                        ((AccountRecommContract.View)getView()).onError(baseResponse.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {

                if(getView()!=null)
                    ((AccountRecommContract.View)getView()).onError(errorResponese.toString());
            }
        });
    }


}

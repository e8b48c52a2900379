/*
 * Rental search presenter that forwards each view request to a MyRentSearchModel and passes the
 * reply back to the view. Each of the four load methods passes the caller's url and params
 * straight through with its own callback. In every callback, onStart shows progress and onFinish
 * hides it, so each request brackets its own progress indicator. onSuccess hands the list to a
 * different view method depending on which load was called. A reply counts as a success only when
 * its status is 1; any other status, or a transport error, goes to showFail.
 */
package com.callenix.zuhaowan.ui.search.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.FrequentlyLeaseBean;
import com.callenix.zuhaowan.bean.MayLikeBean;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.search.contract.MyRentSearchContract;
import com.callenix.zuhaowan.ui.search.model.MyRentSearchModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class MyRentSearchPrensenter extends BasePresenter<MyRentSearchModel, MyRentSearchContract.View> implements MyRentSearchContract.Presenter {
    @Override
    public MyRentSearchModel createModel() {
        return new MyRentSearchModel();
    }

    public MyRentSearchPrensenter(MyRentSearchContract.View view) {
        super(view);
    }

    @Override
    public void loadSearchData(String url, Map<String, Object> params) {
        // Sends the same model request as loadSearchDataMore. The two differ only in which view
        // method gets the list, getSearchData here, so the view can tell a fresh search from a
        // follow-up load.
        getModel().loadMyRentSearchData(url, params, new MyDFCallBack<BaseResponse<List<OrderDetailBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<OrderDetailBean>> response) {
                // Status 1 is the only success value. For any other status the list is not passed
                // on, and the server's message becomes the failure text.
                if(response.getStatus() == 1){
                    getView().getSearchData(response.getData());
                }else{
                    getView().showFail(response.getMessage());

                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                // A transport failure carries no server message, so the error object's toString is
                // what the view shows.
                getView().showFail(responese.toString());
            }

            @Override
            public void onFinish() {
                // In OkGo's callback order this runs after onSuccess or onError, so progress is
                // hidden whichever way the request ends.
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<List<OrderDetailBean>>, ? extends Request> request) {
                // Runs before the request is sent, pairing with hideProgress in onFinish.
                getView().showProgress();

            }
        });
    }

    @Override
    public void loadSearchDataMore(String url, Map<String, Object> params) {
        getModel().loadMyRentSearchData(url, params, new MyDFCallBack<BaseResponse<List<OrderDetailBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<OrderDetailBean>> response) {
                if(response.getStatus() == 1){
                    // Further results for the same query go to getSearchDataMore. The status check
                    // and failure handling are the same as in loadSearchData.
                    getView().getSearchDataMore(response.getData());
                }else{
                    getView().showFail(response.getMessage());

                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().showFail(responese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<List<OrderDetailBean>>, ? extends Request> request) {
                getView().showProgress();

            }
        });
    }

    @Override
    public void loadLikeData(String url, Map<String, Object> params) {
        getModel().loadLikeData(url, params, new MyDFCallBack<BaseResponse<List<MayLikeBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<MayLikeBean>> response) {
                if(response.getStatus() == 1){
                    // Suggested items arrive as MayLikeBean entries and go to getLikeData, subject
                    // to the same status-1 rule.
                    getView().getLikeData(response.getData());
                }else{
                    getView().showFail(response.getMessage());

                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().showFail(responese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<List<MayLikeBean>>, ? extends Request> request) {
                getView().showProgress();

            }
        });
    }

    @Override
    public void loadOffetnData(String url, Map<String, Object> params) {
        // Uses the model's loadLikeData, as loadLikeData above does. Here, though, the callback is
        // typed for a list of FrequentlyLeaseBean items, which are delivered to getOftenRent.
        getModel().loadLikeData(url, params, new MyDFCallBack<BaseResponse<List<FrequentlyLeaseBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<FrequentlyLeaseBean>> response) {
                if(response.getStatus() == 1){
                    getView().getOftenRent(response.getData());
                }else{
                    getView().showFail(response.getMessage());

                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                getView().showFail(responese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<List<FrequentlyLeaseBean>>, ? extends Request> request) {
                getView().showProgress();

            }
        });
    }


}

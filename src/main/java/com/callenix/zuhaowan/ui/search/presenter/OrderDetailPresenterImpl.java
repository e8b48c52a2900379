/*
 * Drives the order detail view from four network loads through OrderDetailModel. Each load passes
 * an anonymous MyDFCallBack that shows the loading indicator on start, hides it on finish, and
 * sends the error's text to showErrorMessage on failure. On success, handleResponse chooses by
 * status between the view's matching show method and showErrorMessage. Two model methods serve all
 * four loads, so the URL, not the model call, tells the loads apart.
 */
package com.callenix.zuhaowan.ui.search.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.FrequentlyLeaseBean;
import com.callenix.zuhaowan.bean.MayLikeBean;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.search.contract.OrderDetailContract;
import com.callenix.zuhaowan.ui.search.model.OrderDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class OrderDetailPresenterImpl extends BasePresenter implements OrderDetailContract.OrderDetailPresenter {
    public OrderDetailPresenterImpl(OrderDetailContract.OrderDetailView mView) {
        super(mView);
    }

    /**
     * Hands the factory work to newModel. The load methods cast getModel() to OrderDetailModel, so
     * any override of newModel must still return one.
     */
    @Override
    protected IBaseModel createModel() {
        return newModel();
    }

    protected OrderDetailModel newModel() {
        return new OrderDetailModel();
    }

    /**
     * Fetches orders through fetchOrders; with status 1 the list goes to showOrders.
     */
    @Override
    public void loadOrders(String url, Map<String, Object> map) {
        ((OrderDetailModel) getModel()).fetchOrders(url, map, new MyDFCallBack<BaseResponse<List<OrderDetailBean>>>() {
            @Override
            public void onStart(Request request) {
                ((OrderDetailContract.OrderDetailView) getView()).showRequestLoading();
            }

            @Override
            public void onSuccess(BaseResponse<List<OrderDetailBean>> t) {
                BaseResponse<List<OrderDetailBean>> response = (BaseResponse<List<OrderDetailBean>>) t;
                handleResponse(response);
            }

            // getView() is cast without a null check here and in the other callbacks, so a view
            // must be present when they run.
            @Override
            public void onFinish() {
                ((OrderDetailContract.OrderDetailView) getView()).hideRequestLoading();
            }

            // The error is shown through the ErrorResponese's toString, so its full text form
            // reaches the view.
            @Override
            public void onError(ErrorResponese responese) {
                ((OrderDetailContract.OrderDetailView) getView()).showErrorMessage(responese.toString());
            }

            // Only status 1 is success. Any other value, for example 0 or 2, shows the response
            // message instead, and the order list is not passed on.
            public void handleResponse(BaseResponse<List<OrderDetailBean>> response) {
                if (response.getStatus() == 1) {
                    ((OrderDetailContract.OrderDetailView) getView()).showOrders(response.getData());
                } else {
                    ((OrderDetailContract.OrderDetailView) getView()).showErrorMessage(response.getMessage());
                }
            }
        });
    }

    /**
     * Calls the same fetchOrders as loadOrders with the same bean type. The only difference is
     * that success goes to showOrderDetails, so the URL must select the detail endpoint.
     */
    @Override
    public void loadOrderDetails(String url, Map<String, Object> map) {
        ((OrderDetailModel) getModel()).fetchOrders(url, map, new MyDFCallBack<BaseResponse<List<OrderDetailBean>>>() {
            @Override
            public void onStart(Request request) {
                ((OrderDetailContract.OrderDetailView) getView()).showRequestLoading();
            }

            @Override
            public void onSuccess(BaseResponse<List<OrderDetailBean>> t) {
                BaseResponse<List<OrderDetailBean>> response = (BaseResponse<List<OrderDetailBean>>) t;
                handleResponse(response);
            }

            @Override
            public void onFinish() {
                ((OrderDetailContract.OrderDetailView) getView()).hideRequestLoading();
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((OrderDetailContract.OrderDetailView) getView()).showErrorMessage(responese.toString());
            }

            // Status 1 feeds showOrderDetails; anything else feeds showErrorMessage.
            public void handleResponse(BaseResponse<List<OrderDetailBean>> response) {
                if (response.getStatus() == 1) {
                    ((OrderDetailContract.OrderDetailView) getView()).showOrderDetails(response.getData());
                } else {
                    ((OrderDetailContract.OrderDetailView) getView()).showErrorMessage(response.getMessage());
                }
            }
        });
    }

    /**
     * Fetches recommendations through fetchRecommendations and expects the data as a list of
     * MayLikeBean for showMayLike.
     */
    @Override
    public void loadMayLike(String url, Map<String, Object> map) {
        ((OrderDetailModel) getModel()).fetchRecommendations(url, map, new MyDFCallBack<BaseResponse<List<MayLikeBean>>>() {
            @Override
            public void onStart(Request request) {
                ((OrderDetailContract.OrderDetailView) getView()).showRequestLoading();
            }

            @Override
            public void onSuccess(BaseResponse<List<MayLikeBean>> t) {
                BaseResponse<List<MayLikeBean>> response = (BaseResponse<List<MayLikeBean>>) t;
                handleResponse(response);
            }

            @Override
            public void onFinish() {
                ((OrderDetailContract.OrderDetailView) getView()).hideRequestLoading();
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((OrderDetailContract.OrderDetailView) getView()).showErrorMessage(responese.toString());
            }

            // Status 1 passes the list to showMayLike; any other status passes the server message
            // to showErrorMessage.
            public void handleResponse(BaseResponse<List<MayLikeBean>> response) {
                if (response.getStatus() == 1) {
                    ((OrderDetailContract.OrderDetailView) getView()).showMayLike(response.getData());
                } else {
                    ((OrderDetailContract.OrderDetailView) getView()).showErrorMessage(response.getMessage());
                }
            }
        });
    }

    /**
     * Shares fetchRecommendations with loadMayLike but types the reply as FrequentlyLeaseBean
     * items, so the URL decides which of the two lists comes back.
     */
    @Override
    public void loadFrequentlyLeased(String url, Map<String, Object> map) {
        ((OrderDetailModel) getModel()).fetchRecommendations(url, map, new MyDFCallBack<BaseResponse<List<FrequentlyLeaseBean>>>() {
            @Override
            public void onStart(Request request) {
                ((OrderDetailContract.OrderDetailView) getView()).showRequestLoading();
            }

            // onSuccess only unwraps the typed reply; the status decision is made in
            // handleResponse.
            @Override
            public void onSuccess(BaseResponse<List<FrequentlyLeaseBean>> t) {
                BaseResponse<List<FrequentlyLeaseBean>> response = (BaseResponse<List<FrequentlyLeaseBean>>) t;
                handleResponse(response);
            }

            @Override
            public void onFinish() {
                ((OrderDetailContract.OrderDetailView) getView()).hideRequestLoading();
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((OrderDetailContract.OrderDetailView) getView()).showErrorMessage(responese.toString());
            }

            // Status 1 gives the list to showFrequentlyLeased; any other status shows the response
            // message.
            public void handleResponse(BaseResponse<List<FrequentlyLeaseBean>> response) {
                if (response.getStatus() == 1) {
                    ((OrderDetailContract.OrderDetailView) getView()).showFrequentlyLeased(response.getData());
                } else {
                    ((OrderDetailContract.OrderDetailView) getView()).showErrorMessage(response.getMessage());
                }
            }
        });
    }

}

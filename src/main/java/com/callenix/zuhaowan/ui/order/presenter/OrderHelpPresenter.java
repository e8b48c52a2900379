/*
 * Fetches help-centre entries for the order page through OrderHelpModel and sends the outcome to
 * the view. Progress is shown when the request starts and hidden when it finishes. A request error
 * or a status other than 1 becomes a failure message, and a status of 1 hands the list of
 * OrderHelpBean to the view.
 */
package com.callenix.zuhaowan.ui.order.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.OrderHelpBean;
import com.callenix.zuhaowan.ui.order.contract.OrderHelpContract;
import com.callenix.zuhaowan.ui.order.model.OrderHelpModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * @desc 订单页帮助中心Presenter
 */
public class OrderHelpPresenter extends BasePresenter<OrderHelpModel, OrderHelpContract.View> implements OrderHelpContract.Presenter {

    public OrderHelpPresenter(OrderHelpContract.View view) {
        super(view);
    }

    @Override
    public OrderHelpModel createModel() {
        return new OrderHelpModel();
    }

    /**
     * 加载帮助中心数据
     *
     * @param map
     * @param type
     */
    @Override
    public void loadHelpData(HashMap<String, Object> map, String type) {
        // map and type go to the model unchanged, and this anonymous callback turns each stage of
        // the request into a call on the view.
        getModel().loadOrderHelpData(map, type, new MyDFCallBack<BaseResponse<List<OrderHelpBean>>>() {
            @Override
            public void onStart(Request request) {
                getView().showProgress();
            }

            @Override
            public void onError(ErrorResponese errorinfo) {
                // A transport-level failure shows the error object's text, unlike a rejected
                // response below, which shows the server's own message.
                getView().showLoadFailMsg(errorinfo.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public void onSuccess(BaseResponse<List<OrderHelpBean>> response) {
                // Only status 1 counts as success; for example, status 0 shows getMessage() and
                // the view never receives data.
                if (response.getStatus() == 1) {
                    getView().loadData(response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Gives true for every response, so the status check is left to onSuccess above.
                return true;
            }
        });
    }
}

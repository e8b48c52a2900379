/*
 * Connects a TopShelfContract.View to a HornModel. requestData and submitData both call
 * HornModel.requestHornList with their own URL and parameters. They differ only in which view
 * method gets the returned TopShelfBean list: showShelfList or showPurchasedShelves. Both skip the
 * request entirely when getModel() is null. A status other than 1, or a network error, is reported
 * through onActionFailed with the message, and parseStatus returns false for such a status.
 */
package com.callenix.zuhaowan.ui.adserve.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.TopShelfBean;
import com.callenix.zuhaowan.ui.adserve.contract.TopShelfContract;
import com.callenix.zuhaowan.ui.adserve.model.HornModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

public class TopShelfPresenter extends BasePresenter<HornModel, TopShelfContract.View> implements TopShelfContract.Presenter {
    public TopShelfPresenter(TopShelfContract.View view) {
        super(view);
    }

    @Override
    protected HornModel createModel() {
        return newModel();
    }

    /**
     * Builds a new HornModel on each call. In this class only createModel calls it, and a subclass
     * may override it to supply another model.
     */
    protected HornModel newModel() {
        return new HornModel();
    }

    @Override
    public void requestData(String dataUrl, Map<String, Object> params) {
        // When there is no model, the list request is dropped without a message or loading change
        // on the view.
        if (getModel() != null)
            ((HornModel) getModel()).requestHornList(dataUrl, params, new DFCallBack<List<TopShelfBean>>() {
                @Override
                public void onSuccess(List<TopShelfBean> data) {
                    showTopShelf(data);
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null)
                        getView().stopLoading();
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // Only status 1 lets parseStatus return true. Any other status sends the
                    // server message to onActionFailed.
                    if (baseResponse.getStatus() != 1) {
                        if (getView() != null)
                            getView().onActionFailed(baseResponse.getMessage());
                        return false;
                    }
                    return true;
                }

                public void showTopShelf(List<TopShelfBean> datas) {//设置顶级货架
                    // Logs the list at error level before the view null check, so the log line is
                    // written even without a view.
                    Log.e("更新信息:", datas.toString());
                    if (getView() != null)
                        getView().showShelfList(datas);
                }

                @Override
                public void onError(ErrorResponese response) {
                    if (getView() != null)
                        getView().onActionFailed(response.getMessage());
                }

                @Override
                public void onFinish() {
                    if (getView() != null)
                        getView().stopLoading();
                }
            });
    }

    @Override
    public void submitData(String saveUrl, Map<String, Object> params) {
        // Uses the same requestHornList call as requestData. Only saveUrl and params set this
        // request apart, and its result goes to showPurchasedShelves.
        if (getModel() != null)
            ((HornModel) getModel()).requestHornList(saveUrl, params, new DFCallBack<List<TopShelfBean>>() {
                @Override
                public void onSuccess(List<TopShelfBean> data) {
                    showPurchasedShelves(data);
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null)
                        getView().stopLoading();
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    if (baseResponse.getStatus() != 1) {
                        if (getView() != null)
                            getView().onActionFailed(baseResponse.getMessage());
                        return false;
                    }
                    return true;
                }

                public void showPurchasedShelves(List<TopShelfBean> datas) {//购买货架
                    Log.e("更新信息:", datas.toString());
                    // The view gets the list only if it is still attached.
                    if (getView() != null)
                        getView().showPurchasedShelves(datas);
                }

                @Override
                public void onError(ErrorResponese response) {
                    if (getView() != null)
                        getView().onActionFailed(response.getMessage());
                }

                @Override
                public void onFinish() {
                    if (getView() != null)
                        getView().stopLoading();
                }
            });
    }

}

/*
 * Pages through the order list with its own page counter. Each loadData reads the saved token,
 * builds token, page and pageSize parameters and posts them via BackFreeOrderListModel. The
 * counter moves on only after a success, and non-success statuses and errors reach the user as
 * toasts.
 */
package com.callenix.zuhaowan.ui.money.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.bean.BackFreeOrderListBean;
import com.callenix.zuhaowan.ui.money.contract.BackFreeOrderListContract;
import com.callenix.zuhaowan.ui.money.model.BackFreeOrderListModel;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class BackFreeOrderListPresenter extends BasePresenter<BackFreeOrderListModel, BackFreeOrderListContract.View> implements BackFreeOrderListContract.Presnetter{



    /**
     * Next page to request. It starts at 1, is reset by a refresh and is raised by onSuccess, so a
     * failed request leaves it as it was and the next call retries the same page.
     */
    private int page=1;
    // the loading view is shown only for the first request
    private boolean isFirst = true;

    public BackFreeOrderListPresenter(BackFreeOrderListContract.View view) {
        super(view);
    }

    @Override
    public void loadData(String postBackfreeOrdersList, boolean isRefresh) {
        // Example: after two successful loads page is 3; loadData(url, false) asks for page 3,
        // while loadData(url, true) asks for page 1 again.
        if (isRefresh){
            page=1;
        }
        // A missing token falls back to an empty string, and the request is still sent.
        String sp = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        MapParams requestorderdetaildata = MapParams.init().put("token", sp).put("page", page).put("pageSize", Constant.PAGESIZE);
        // With no model, no request is made and no callback runs, so the view gets neither loading
        // nor results.
        if (getModel() != null) {
            getModel().loadData(postBackfreeOrdersList, requestorderdetaildata, new MyDFCallBack<List<BackFreeOrderListBean>>() {

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    if (baseResponse.getStatus() == 1){
                        return true;
                    }
                    if(getView()!=null){
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }

                @Override
                public void onError(ErrorResponese errorResponese) {
                    if (getView() != null) {
                        getView().showToastMsg(errorResponese.getMessage());

                    }
                }

                @Override
                public void onSuccess(List<BackFreeOrderListBean> backFreeOrderListBeans) {
                    // Incremented before the view check, so a success with no view attached still
                    // advances the page.
                    page++;
                    if (getView() != null) {
                        getView().loadSuccess(backFreeOrderListBeans);
                    }

                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // Clearing the flag in onFinish rather than onSuccess means a failed first
                    // request also ends the first-request phase.
                    if (isFirst){
                        isFirst=false;
                        if (getView()!=null){
                            getView().hideLoading();
                        }
                    }

                }

                @Override
                public void onStart(Request<List<BackFreeOrderListBean>, ? extends Request> request) {
                    super.onStart(request);
                    if (isFirst) {
                        if (getView() != null) {
                            getView().showLoading();
                        }
                    }
                }
            });
        }
    }

    @Override
    public BackFreeOrderListModel createModel() {
        return new BackFreeOrderListModel();
    }
}

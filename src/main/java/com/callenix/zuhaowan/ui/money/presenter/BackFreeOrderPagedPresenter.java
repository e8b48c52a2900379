/*
 * Loads the back-free order list page by page and pushes each page to the view. loadOrderList
 * posts the token, page and pageSize through BackFreeOrderPagedModel, and the callback turns
 * errors and non-1 statuses into toasts. pageIndex and firstLoad persist across calls: the counter
 * advances after each successful page, and only the first request shows a loading view.
 */
package com.callenix.zuhaowan.ui.money.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.BackFreeOrderListBean;
import com.callenix.zuhaowan.ui.money.contract.BackFreeOrderListContract;
import com.callenix.zuhaowan.ui.money.model.BackFreeOrderPagedModel;
import com.callenix.zuhaowan.utils.SpUtil;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class BackFreeOrderPagedPresenter extends BasePresenter implements BackFreeOrderListContract.Presenter {

    /**
     * Next page to request, starting at 1; only isNew resets it, and only appendBackFreeOrders
     * increments it.
     */
    private int pageIndex = 1;
    /**
     * True until the first request finishes. Nothing sets it back, so even an isNew refresh later
     * shows no loading view.
     */
    private boolean firstLoad = true;

    @Override
    protected IBaseModel createModel() {
        return createBackFreeOrderPagedModel();
    }

    public BackFreeOrderPagedPresenter(BackFreeOrderListContract.View2 iBaseView) {
        super(iBaseView);
    }

    @Override
    public void loadOrderList(String formUrl, boolean isNew) {
        // Example: isNew true sends page=1; after that page succeeds pageIndex is 2, so the next
        // call with isNew false sends page=2 with pageSize=15.
        if(isNew){
            pageIndex = 1;
        }
        String token = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken","");
        final MapParams params = MapParams.init().put("token", token).put("page", pageIndex).put("pageSize",15);

        if(getModel() != null){
            ((BackFreeOrderPagedModel) getModel()).request(formUrl, params, new MyDFCallBack<List<BackFreeOrderListBean>>() {
                @Override
                public void onError(ErrorResponese e) {
                    if (getView() != null) {
                        ((BackFreeOrderListContract.View2) getView()).showToastMsg(e.getMessage());
                    }
                }
                @Override
                public void onSuccess(List<BackFreeOrderListBean> data) {
                    appendBackFreeOrders(data);
                }
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (firstLoad && getView() != null) {
                        ((BackFreeOrderListContract.View2) getView()).showLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse resp) {

                    // Only status 1 counts as success; any other status shows the server message
                    // as a toast and returns false.
                    if (resp.getStatus() != 1) {
                        if (getView() != null) {
                            ((BackFreeOrderListContract.View2) getView()).showToastMsg(resp.getMessage());
                        }
                        return false;
                    }
                    return true;
                }

                public void appendBackFreeOrders(List<BackFreeOrderListBean> datas) {
                    // This is the only place the counter moves, so a request that ends in onError
                    // leaves it unchanged and the next call asks for the same page.
                    pageIndex++;
                    if (getView() != null) {
                        ((BackFreeOrderListContract.View2) getView()).showOrderList(datas);
                    }
                }

                @Override

                public void onFinish() {
                    super.onFinish();
                    if (firstLoad) {
                        firstLoad = false;
                        if (getView() != null) {
                            ((BackFreeOrderListContract.View2) getView()).hideLoading();
                        }
                    }

                }
            });
        }
    }

    protected BackFreeOrderPagedModel createBackFreeOrderPagedModel(){
        return new BackFreeOrderPagedModel();
    }
}

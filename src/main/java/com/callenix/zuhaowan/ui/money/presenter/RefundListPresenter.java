/*
 * Loads one page of the refund list and hands the result to the view. The call builds the request
 * parameters from the stored user token, the requested page and the fixed page size, then passes
 * them to the model. The model's callback drives the view: it shows progress on start and hides it
 * on finish, treats only status 1 as success, and sends any failure message to showLoadFailMsg.
 * Every view call checks for a null view first, so a callback that arrives after the view has gone
 * does nothing.
 */
package com.callenix.zuhaowan.ui.money.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.bean.RefundListBean;
import com.callenix.zuhaowan.ui.money.contract.RefundListContract;
import com.callenix.zuhaowan.ui.money.model.RefundListModel;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.lzy.okgo.request.base.Request;

public class RefundListPresenter extends BasePresenter<RefundListModel, RefundListContract.View> implements RefundListContract.Presenter {
    public RefundListPresenter(RefundListContract.View view) {
        super(view);
    }

    @Override
    public RefundListModel createModel() {
        return new RefundListModel();
    }

    @Override
    public void loadData(String url, int page){
        // If no token is stored, the default value passed here is sent in its place.
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        MapParams mapParams = MapParams.init()
                .put("token",token)
                .put("page",page)
                .put("pageSize",Constant.PAGESIZE);
        // With no model, no request is made and the view receives neither a progress indicator nor
        // an error.
        if (getModel() != null){
            getModel().loadData(url, mapParams, new MyDFCallBack<RefundListBean>() {
                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Status 1 is the only success value; any other status shows the server's
                    // message and returns false.
                    if (response.getStatus() == 1){
                        return true;
                    }else {
                        if (getView() != null){
                            getView().showLoadFailMsg(response.getMessage());
                        }
                        return false;
                    }
                }

                @Override
                public void onSuccess(RefundListBean data) {
                    // A null body is dropped silently, so the view is neither given a list nor
                    // shown a failure.
                    if (data == null) return;
                    if (getView() != null){
                        getView().loadSuccess(data.getList());
                    }
                }

                @Override
                public void onError(ErrorResponese error) {
                    if (getView() != null){
                        getView().showLoadFailMsg(error.getMessage());
                    }
                }

                @Override
                public void onStart(Request request) {
                    // The super calls keep the base callback's own start and finish handling; the
                    // view hooks run after them.
                    super.onStart(request);
                    if (getView() != null){
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null){
                        getView().hideProgress();
                    }
                }
            });
        }
    }
}

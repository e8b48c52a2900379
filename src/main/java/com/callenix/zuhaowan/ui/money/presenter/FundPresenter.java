/*
 * Fetches the user's fund statistics in one request and hands the result to the view. loadFund
 * posts the saved token through FundModel, and the anonymous callback drives the view: showLoading
 * on start, a toast for errors or non-1 statuses, showFund on success and hideLoading on finish.
 */
package com.callenix.zuhaowan.ui.money.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.FundBean;
import com.callenix.zuhaowan.ui.money.contract.FundContract;
import com.callenix.zuhaowan.ui.money.model.FundModel;
import com.callenix.zuhaowan.utils.SpUtil;
import com.lzy.okgo.request.base.Request;

public class FundPresenter extends BasePresenter implements FundContract.Presenter {

    public FundPresenter(FundContract.View iBaseView) {
        super(iBaseView);
    }

    @Override
    protected IBaseModel createModel() {
        return createFundModel();
    }

    /**
     * Overridable factory used by createModel, so a subclass can substitute its own FundModel.
     */
    protected FundModel createFundModel() {
        return new FundModel();
    }

    @Override
    public void loadFund() {
        // loadFund requires getModel() to be non-null; the cast and call below run without a
        // check.
        String token = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken","");
        ((FundModel) getModel()).request(MapParams.init().put("token", token), new MyDFCallBack<FundBean>() {
            @Override
            public void onSuccess(FundBean data) {
                showFund(data);
            }

            @Override
            public void onStart(Request request) {
                super.onStart(request);
                // Loading is shown on every request here, not only the first, and onFinish hides
                // it each time.
                if (getView() != null) {
                    ((FundContract.View) getView()).showLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse resp) {
                // A status other than 1 is reported with the server's message, and the method
                // returns false.
                if (resp.getStatus() != 1) {
                    if (getView() != null) {
                        ((FundContract.View) getView()).showToastMsg(resp.getMessage());
                    }
                    return false;
                }
                return true;
            }

            public void showFund(FundBean data) {
                // A null body is dropped here, so the view's showFund is never called with null.
                if (null != data) {
                    if (getView() != null) {
                        ((FundContract.View) getView()).showFund(data);
                    }
                }
            }

            @Override
            public void onError(ErrorResponese e) {
                if (getView() != null) {
                    ((FundContract.View) getView()).showToastMsg(e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (getView() != null) {
                    ((FundContract.View) getView()).hideLoading();
                }
            }
        });
    }
}

/*
 * Loads one of six kinds of money records page by page and pushes each page to the view. loadPage
 * maps the type to a URL with urlForType, posts token, page and pageSize through
 * MoneyDetailPagedModel, and the callback reports failures as toasts. pageIndex and firstLoad
 * persist on the presenter across calls.
 */
package com.callenix.zuhaowan.ui.money.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MapParams;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ApiUrls;
import com.callenix.zuhaowan.bean.MoneyDetailBean;
import com.callenix.zuhaowan.ui.money.contract.MoneyDetailListContract;
import com.callenix.zuhaowan.ui.money.model.MoneyDetailPagedModel;
import com.callenix.zuhaowan.utils.SpUtil;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class MoneyDetailPagedPresenter extends BasePresenter implements MoneyDetailListContract.Presenter {

    /**
     * One counter shared by every type: changing type does not reset it, only isNew does.
     */
    private int pageIndex = 1;
    /**
     * True until the first request finishes, then false for the presenter's lifetime, so only that
     * request shows and hides the loading view.
     */
    private boolean firstLoad = true;

    @Override
    protected IBaseModel createModel() {
        return createMoneyDetailPagedModel();
    }

    public MoneyDetailPagedPresenter(MoneyDetailListContract.View iBaseView) {
        super(iBaseView);
    }

    /**
     *  获取对应类型（0-5）的查询url，其他类型返回null
     */
    private String urlForType(int type){
        // Example: type 3 selects rechargeRecordUrl, while type 6 matches no branch and leaves
        // this null.
        String url = null;
        if(type == 0){
            url = ApiUrls.financialDetailUrl;
        }else if (type == 1){
            url = ApiUrls.leaseFinanceUrl;
        }else if (type == 2){
            url = ApiUrls.rentFinanceUrl;
        }else if (type == 3){
            url = ApiUrls.rechargeRecordUrl;
        }else if (type == 4){
            url = ApiUrls.withDrawRecordUrl;
        }else if (type == 5){
            url = ApiUrls.backfeeUrl;
        }
        return url;
    }

    @Override
    public void loadPage(int type, boolean isNew) {
        // An unknown type yields a null formUrl, which is still passed to the model below.
        String formUrl = urlForType(type);
        // Example: loadPage(2, true) sends page=1 to rentFinanceUrl; after success pageIndex is 2,
        // so loadPage(2, false) sends page=2 with pageSize=15.
        if(isNew){
            pageIndex = 1;
        }
        String token = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken","");
        final MapParams params = MapParams.init().put("token", token).put("page", pageIndex).put("pageSize",15);

        // With no model nothing is sent and no callback runs.
        if(getModel() != null){
            ((MoneyDetailPagedModel) getModel()).request(formUrl, params, new MyDFCallBack<List<MoneyDetailBean>>() {
                @Override

                public void onError(ErrorResponese e) {
                    if (getView() != null) {
                        ((MoneyDetailListContract.View) getView()).showToastMsg(e.getMessage());
                    }
                }
                @Override
                public void onSuccess(List<MoneyDetailBean> data) {
                    appendMoneyDetails(data);
                }
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (firstLoad && getView() != null) {
                        ((MoneyDetailListContract.View) getView()).showLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse resp) {

                    // Only status 1 passes; any other status toasts the server message and returns
                    // false.
                    if (resp.getStatus() != 1) {
                        if (getView() != null) {
                            ((MoneyDetailListContract.View) getView()).showToastMsg(resp.getMessage());
                        }
                        return false;
                    }
                    return true;
                }

                public void appendMoneyDetails(List<MoneyDetailBean> datas) {
                    // The only place pageIndex advances, so a request ending in onError keeps the
                    // same page for the next call.
                    pageIndex++;
                    if (getView() != null) {
                        ((MoneyDetailListContract.View) getView()).showDetails(datas);
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // The flag flips when the first request finishes, so later onStart calls skip
                    // showLoading and later finishes skip hideLoading.
                    if (firstLoad) {
                        firstLoad = false;
                        if (getView() != null) {
                            ((MoneyDetailListContract.View) getView()).hideLoading();
                        }
                    }
                }
            });
        }
    }

    protected MoneyDetailPagedModel createMoneyDetailPagedModel(){
        return new MoneyDetailPagedModel();
    }
}

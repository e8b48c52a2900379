/*
 * Fetches one complaint detail record and passes it to the view. createModel supplies a
 * CollectGameModel, whose loadGameList receives the caller's body map and url together with a
 * DFCallBack. In that callback, onStart and onFinish drive the view's loading indicator,
 * parseStatus turns any status other than 1 into a toast, a parsed ComplainDetailBean goes to
 * showComplainDetail, and errors go to showComplainError. Every view call is behind a null check,
 * since the view can be gone by the time the callback fires.
 */
package com.callenix.zuhaowan.ui.tenantmine.collect;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ComplainDetailBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.ComplainDetailContract;
import com.callenix.zuhaowan.ui.tenantmine.model.CollectGameModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * function : 投诉详情
 */
public class ComplaintDetailPresenter extends BasePresenter<CollectGameModel, ComplainDetailContract.View> implements ComplainDetailContract.Presenter {


    @Override
    protected CollectGameModel createModel() {
        return createGameModel();
    }

    /**
     * Protected, so a subclass can override it to return a different CollectGameModel; createModel
     * only delegates here.
     */
    protected CollectGameModel createGameModel() {
        return new CollectGameModel();
    }

    public ComplaintDetailPresenter(ComplainDetailContract.View view) {
        super(view);

    }

    @Override
    public void loadComplainDetail(HashMap<String, Object> body, String url) {
        getModel().loadGameList(body, url, new DFCallBack<ComplainDetailBean>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().onStartLoading();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<ComplainDetailBean> response) {
                // Status 1 is the only accepted value. For any other value, such as 0 or 2, the
                // server message is shown as a toast and false is returned.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(ComplainDetailBean complainDetailBean) {
                onDetail(complainDetailBean);
            }

            public void onDetail(ComplainDetailBean complainDetailBean) {
                if (getView() != null) {
                    getView().showComplainDetail(complainDetailBean);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // The whole ErrorResponese is rendered with toString, not just its message
                    // text.
                    getView().showComplainError(errorResponese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().onFinishLoading();
                }
            }


        });
    }


}

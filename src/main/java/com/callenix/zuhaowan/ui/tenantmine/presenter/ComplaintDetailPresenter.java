/*
 * Loads a complaint's detail into a ComplaintDetailContract view through ComplaintDetailModel.
 * Progress is shown when the request starts and hidden when it finishes, as long as a view is
 * attached. Status is judged in parseStatus, where anything other than 1 becomes a toast and a
 * false return, and the unwrapped ComplainDetailBean goes to the view's loadDetailData. Network
 * errors reach showLoadFailMsg as ErrorResponese.toString().
 */
package com.callenix.zuhaowan.ui.tenantmine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ComplainDetailBean;
import com.callenix.zuhaowan.ui.tenantmine.contract.ComplaintDetailContract;
import com.callenix.zuhaowan.ui.tenantmine.model.ComplaintDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ComplaintDetailPresenter extends BasePresenter<ComplaintDetailModel, ComplaintDetailContract.View> implements ComplaintDetailContract.Presenter {
    public ComplaintDetailPresenter(ComplaintDetailContract.View view) {
        super(view);
    }

    @Override
    public void loadDetailData(HashMap<String, Object> map, String url) {
        getModel().loadDetailData(map, url, new DFCallBack<ComplainDetailBean>() {
            @Override
            public void onStart(Request<ComplainDetailBean, ? extends Request> request) {
                // Both progress calls check for a view first, because the screen may be gone when
                // the request starts or ends.
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse<ComplainDetailBean> response) {
                // For example, status 2 toasts the server message and returns false, and only
                // status 1 returns true.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }

                return true;
            }

            // Gets the payload already unwrapped from BaseResponse and hands it to the view if one
            // is still attached.
            @Override
            public void onSuccess(ComplainDetailBean response) {
                if (getView() != null) {
                    getView().loadDetailData(response);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().showLoadFailMsg(errorResponese.toString());
            }

        });
    }

    @Override
    public ComplaintDetailModel createModel() {
        return new ComplaintDetailModel();
    }
}

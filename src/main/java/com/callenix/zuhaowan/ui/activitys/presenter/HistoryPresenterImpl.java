/*
 * Drives the split history screen. loadHistory requests data through SplitHistoryModel.getHistory
 * and attaches a callback that surrounds the request with showLoading and hideLoading. On success
 * the callback delivers the list together with the caller's refresh flag, and it sends failures to
 * showError. Unlike the area presenter, success here means status 200. The status is checked
 * twice: first in parseStatus, which also shows a toast for other codes, and again in
 * handleHistory.
 */
package com.callenix.zuhaowan.ui.activitys.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.SplitHitoryBean;
import com.callenix.zuhaowan.ui.activitys.contract.SplitHistoryContract;
import com.callenix.zuhaowan.ui.activitys.model.SplitHistoryModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class HistoryPresenterImpl extends BasePresenter implements SplitHistoryContract.SplitHistoryPresenter {

    public HistoryPresenterImpl(SplitHistoryContract.SplitHistoryView view) {
        super(view);
    }

    /**
     * This is the factory that createModel forwards to. loadHistory casts getModel() to
     * SplitHistoryModel, so an override must return that type.
     */
    protected SplitHistoryModel createHistoryModel(){
        return new SplitHistoryModel();
    }

    @Override
    protected IBaseModel createModel() {
        return createHistoryModel();
    }

    @Override
    public void loadHistory(HashMap<String, Object> params, String url, final boolean isRefresh) {
        // With no model present, nothing is sent and no view callback fires.
        if (null != getModel()) {
            ((SplitHistoryModel) getModel()).getHistory(params, url, new MyDFCallBack<BaseResponse<List<SplitHitoryBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<SplitHitoryBean>> o) {
                    handleHistory(o);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (null != getView()) {
                        ((SplitHistoryContract.SplitHistoryView) getView()).showLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (null != getView()) {
                        ((SplitHistoryContract.SplitHistoryView) getView()).hideLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse baseResponse) {
                    // Only status 200 returns true. Any other code, for example 500, first shows
                    // the response message as a toast through the base view and then returns
                    // false.
                    switch (baseResponse.getStatus()) {
                        case 200:
                            return true;
                        default:
                            if (null != getView()) {
                                ((SplitHistoryContract.SplitHistoryView) getView()).showToastMsg(baseResponse.getMessage());
                            }
                            return false;
                    }
                }

                public void handleHistory(BaseResponse<List<SplitHitoryBean>> response) {
                    // This repeats the 200 check from parseStatus. If a non-200 response does
                    // arrive here, its message goes to showError instead of a toast.
                    if (response.getStatus() == 200) {
                        if (null != getView()) {
                            ((SplitHistoryContract.SplitHistoryView) getView()).showHistory(response.getData(), isRefresh);
                        }
                    } else {
                        if (null != getView()) {
                            ((SplitHistoryContract.SplitHistoryView) getView()).showError(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // Errors from onError are shown as the error object's toString text.
                    if (null != getView()) {
                        ((SplitHistoryContract.SplitHistoryView) getView()).showError(responese.toString());
                    }
                }

            });

        }
    }
}

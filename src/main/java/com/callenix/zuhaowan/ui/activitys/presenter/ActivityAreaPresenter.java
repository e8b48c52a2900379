/*
 * Loads the activity-area list for ActivityAreaContract.View through ActivityAreaModel and turns
 * the callback events into view calls. doData starts the request. onStart shows progress, onFinish
 * hides it, and onSuccess sends either the list or the server message, depending on the status.
 * Every view call first checks getView() for null, so when no view is present the event does
 * nothing.
 */
package com.callenix.zuhaowan.ui.activitys.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.ActivityAreaBean;
import com.callenix.zuhaowan.ui.activitys.contract.ActivityAreaContract;
import com.callenix.zuhaowan.ui.activitys.model.ActivityAreaModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class ActivityAreaPresenter extends BasePresenter<ActivityAreaModel, ActivityAreaContract.View> implements ActivityAreaContract.Presenter {

    public ActivityAreaPresenter(ActivityAreaContract.View view) {
        super(view);
    }

    @Override
    public ActivityAreaModel createModel() {
        return new ActivityAreaModel();
    }

    @Override
    public void doData(String url, HashMap<String, Object> map,boolean isReFresh) {
        // With no model the call does nothing: there is no request, no progress and no callback to
        // the view.
        if (getModel() != null) {
            getModel().loadAreaData(url,map, new MyDFCallBack<BaseResponse<List<ActivityAreaBean>>>() {
                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        getView().showProgress();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        getView().hideProgress();
                    }
                }

                @Override
                public void onSuccess(BaseResponse<List<ActivityAreaBean>> response) {
                    // Status 1 is the only success value. For example, status 0 shows
                    // response.getMessage() instead of the list, and isReFresh is forwarded only
                    // on success.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadAreaData(response.getData(),isReFresh);
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (getView() != null) {
                        // Errors reach the view as the error object's toString() text rather than
                        // as a server message.
                        getView().showLoadFailMsg(responese.toString());
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Returns true for every response, leaving the status check to onSuccess.
                    return true;
                }
            });
        }
    }
}

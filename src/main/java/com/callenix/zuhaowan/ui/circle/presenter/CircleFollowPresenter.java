/*
 * Sends follow and unfollow posts through CircleFollowModel and reports the outcome to a
 * GzUpContract.View. Both requests share one callback pattern: showLoading22 on start,
 * hideLoading23 on finish, a toast with the error's text on failure, and a status branch in the
 * success handler. parseStatus returns true in both, and the handler itself treats status 1 as
 * success and shows the server's message for any other status.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.circle.bean.GzUpBean;
import com.callenix.zuhaowan.ui.circle.contract.GzUpContract;
import com.callenix.zuhaowan.ui.circle.model.CircleFollowModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * Description  关注
 */

public class CircleFollowPresenter extends BasePresenter
        implements GzUpContract.Presenter {


    /**
     * Presenter for follow actions. Every request casts getModel() to CircleFollowModel and
     * reports through GzUpContract.View.
     */
    public CircleFollowPresenter(GzUpContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        // A subclass overriding createFollowModel must still return a CircleFollowModel, or
        // the casts in both request methods fail.
        return createFollowModel();
    }

    protected CircleFollowModel createFollowModel() {
        return new CircleFollowModel();
    }

    /**
     * Posts through model.post. On status 1, the GzUpBean payload goes to showFollowUp.
     */
    @Override
    public void upgradeFollow(String url, HashMap<String, Object> hashMap) {
        ((CircleFollowModel) getModel()).post(url, hashMap, new MyDFCallBack<BaseResponse<GzUpBean>>() {
            @Override
            public void onSuccess(BaseResponse<GzUpBean> result) {
                handleFollowInfoResult(result);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Accepts every status, so the only status check is the one in
                // handleFollowInfoResult.
                return true;
            }


            @Override
            public void onStart(Request request) {

                ((GzUpContract.View) getView()).showLoading22();

            }


            // Transport failures and non-1 statuses both end up in showToast, so the view receives
            // the same kind of message for either.
            @Override
            public void onError(ErrorResponese responese) {
                ((GzUpContract.View) getView()).showToast(responese.toString());
            }

            @Override
            public void onFinish() {
                ((GzUpContract.View) getView()).hideLoading23();
            }

            public void handleFollowInfoResult(BaseResponse<GzUpBean> response) {
                if (response.getStatus() == 1) {
                    ((GzUpContract.View) getView()).showFollowUp(response.getData());
                } else {
                    ((GzUpContract.View) getView()).showToast(response.getMessage());
                }

            }

        });
    }

    /**
     * Posts through postSecond. The reply's data is never read, only its status and message.
     */
    @Override
    public void cancelFollowUp(String url, HashMap<String, Object> idxMap) {
        ((CircleFollowModel) getModel()).postSecond(url, idxMap, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                handleFollowResult(result);
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }


            @Override
            public void onStart(Request request) {
                ((GzUpContract.View) getView()).showLoading22();

            }


            @Override
            public void onError(ErrorResponese responese) {
                ((GzUpContract.View) getView()).showToast(responese.toString());
            }


            @Override
            public void onFinish() {
                ((GzUpContract.View) getView()).hideLoading23();

            }


            public void handleFollowResult(BaseResponse<String> response) {
                // Status 1 shows a fixed success string through showError. Other statuses toast
                // the server's message.
                if (response.getStatus() == 1) {
                    ((GzUpContract.View) getView()).showError("关注成功");
                } else {
                    ((GzUpContract.View) getView()).showToast(response.getMessage());
                }
            }

        });
    }

}

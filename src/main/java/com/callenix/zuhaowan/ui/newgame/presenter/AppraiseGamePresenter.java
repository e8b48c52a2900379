/*
 * Submits a game rating. loadAppraise hands the caller's params and url to AppraiseGameModel and
 * turns each callback event into a view call. It shows progress in onStart, hides it in onFinish,
 * and sends the server message to either doAppraise or loadFailMsg depending on the response
 * status.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.ui.newgame.contract.AppraiseGameContract;
import com.callenix.zuhaowan.ui.newgame.model.AppraiseGameModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 游戏评分
 */
public class AppraiseGamePresenter extends BasePresenter<AppraiseGameModel, AppraiseGameContract.View> implements AppraiseGameContract.Presenter {

    public AppraiseGamePresenter(AppraiseGameContract.View view) {
        super(view);
    }

    /**
     * 提交评分
     */
    @Override
    public void loadAppraise(HashMap<String, Object > params, String url) {
        // The anonymous callback looks up the view through getView() each time an event arrives,
        // rather than keeping a reference taken when the request was made.
        getModel().loadAppraise(params, url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                getView().showProgress();
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                getView().loadFailMsg(errorResponese.toString());
            }

            @Override
            public void onFinish() {
                getView().hideProgress();
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Returns true for every response, so the success or failure choice is made by the
                // status check in onSuccess.
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                // Only status 1 counts as success. For example, status 0 sends the server message
                // to loadFailMsg instead of doAppraise.
                if (baseResponse.getStatus() == 1) {
                    getView().doAppraise(baseResponse.getMessage());
                } else {
                    getView().loadFailMsg(baseResponse.getMessage());
                }
            }
        });
    }

    @Override
    public AppraiseGameModel createModel() {
        return new AppraiseGameModel();
    }
}

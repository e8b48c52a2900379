/*
 * Loads game information through a GameInfoModel and reports the outcome to a GameInfoContract
 * view. loadGameInfo hands the model a callback that shows a loading indicator when the request
 * starts and hides it when it finishes. A delivered response goes to handleGameInfo, which picks
 * showGameInfo or showError from its status field. Errors reported by the callback are also sent
 * to showError.
 */
package com.callenix.zuhaowan.ui.release.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.GameInfo;
import com.callenix.zuhaowan.ui.release.contract.GameInfoContract;
import com.callenix.zuhaowan.ui.release.model.GameInfoModel;
import com.lzy.okgo.request.base.Request;

import java.util.Map;

/**
 * @context 业务逻辑处理
 */
public class GameInfoPresenter extends BasePresenter implements GameInfoContract.Presenter {
    public GameInfoPresenter(GameInfoContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return createGameInfoModel();
    }

    /**
     * loadGameInfo casts getModel() to GameInfoModel, so the model in use must be of that type or
     * that cast fails.
     */
    protected GameInfoModel createGameInfoModel() {
        return new GameInfoModel();
    }

    @Override
    public void loadGameInfo(String serviceUrl, Map<String, Object> params) {
        ((GameInfoModel) getModel()).getGameInfo(serviceUrl, params, new MyDFCallBack<BaseResponse<GameInfo>>() {
            @Override
            public void onSuccess(BaseResponse<GameInfo> object) {
                handleGameInfo(object);
            }

            @Override
            public void onStart(Request request) {
                ((GameInfoContract.View) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((GameInfoContract.View) getView()).hideLoading();
            }

            public void handleGameInfo(BaseResponse<GameInfo> baseInformationData) {
                // Only a status of 1 forwards the payload to showGameInfo. Any other value, for
                // example 0, shows the response's message through showError instead.
                if (baseInformationData.getStatus() == 1) {
                    ((GameInfoContract.View) getView()).showGameInfo(baseInformationData.getData());
                } else {
                    ((GameInfoContract.View) getView()).showError(baseInformationData.getMessage());
                }

            }

            // Failures arrive here rather than in onSuccess, and are displayed as the error
            // object's string form.
            @Override
            public void onError(ErrorResponese errorResponese) {
                ((GameInfoContract.View) getView()).showError(errorResponese.toString());
            }
        });
    }
}

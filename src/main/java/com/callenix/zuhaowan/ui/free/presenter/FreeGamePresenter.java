/*
 * Presenter for the free-game screen: loadGames posts the caller's map and url through
 * FreeGameModel and turns the callback events into view calls. Loading is shown from onStart and
 * hidden from onFinish. Errors reported through onError reach showError as the error object's
 * text. A response with status 1 hands its data to showGame, while any other status shows the
 * server message through showError.
 */
package com.callenix.zuhaowan.ui.free.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.FreeGameBean;
import com.callenix.zuhaowan.ui.free.contract.FreeGameContract;
import com.callenix.zuhaowan.ui.free.model.FreeGameModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 获取免费游戏presenter层
 */
public class FreeGamePresenter extends BasePresenter implements FreeGameContract.FreeGamePresenter {
    @Override
    protected IBaseModel createModel() {
        // Delegates to newModel, which a subclass can override to supply another FreeGameModel;
        // loadGames casts getModel() to that type.
        return newModel();
    }

    public FreeGamePresenter(FreeGameContract.FreeGameView iBaseView){
        super(iBaseView);
    }
    protected FreeGameModel newModel() {
        return new FreeGameModel();
    }
    @Override
    public void loadGames(HashMap<String, Object> map, String url) {
        ((FreeGameModel) getModel()).postRequest(map, url, new MyDFCallBack<BaseResponse<FreeGameBean>>() {
            @Override
            public boolean parseStatus(BaseResponse response) {
                // Every status is accepted here; the check for status 1 is made in showFreeGames
                // instead.
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<FreeGameBean> o) {
                // The FreeGameBean type is not checked at runtime. A different data type only
                // fails when showGame receives it.
                showFreeGames(o);
            }

            @Override
            public void onError(ErrorResponese responese) {
                ((FreeGameContract.FreeGameView) getView()).showError(responese.toString());
            }

            @Override
            public void onStart(Request request) {
                ((FreeGameContract.FreeGameView) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((FreeGameContract.FreeGameView) getView()).hideLoading();
            }
            public void showFreeGames(BaseResponse<FreeGameBean> responese){
                // Status 1 is the only success value. For example, status 0 with message "x" ends
                // in showError("x"), and getData() is not read.
                if(responese.getStatus()==1){
                    ((FreeGameContract.FreeGameView) getView()).showGame(responese.getData());
                }else {
                    ((FreeGameContract.FreeGameView) getView()).showError(responese.getMessage());
                }
            }
        });
    }
}

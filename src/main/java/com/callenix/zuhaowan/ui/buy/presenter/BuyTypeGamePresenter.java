/*
 * Loads the game list for a type screen: loadTypeGame passes a URL and parameters to the model
 * with a callback that reports back to the view. The callback overrides parseStatus, so a response
 * whose status is not 1 shows its message as a toast and returns false. onSuccess receives the
 * already unwrapped list. showProcess and cacleProcess bracket the request in onStart and
 * onFinish, and transport errors reach loginFail with the error message. Each view call is skipped
 * when getView() returns null.
 */
package com.callenix.zuhaowan.ui.buy.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.RentTypeGameBean;
import com.callenix.zuhaowan.ui.buy.contract.BuyTypeGameContract;
import com.callenix.zuhaowan.ui.buy.model.BuyTypeGameModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class BuyTypeGamePresenter extends BasePresenter<BuyTypeGameModel, BuyTypeGameContract.View> implements BuyTypeGameContract.Presenter {
    public BuyTypeGamePresenter(BuyTypeGameContract.View view) {
        super(view);
    }

    @Override
    public BuyTypeGameModel createModel() {
        return new BuyTypeGameModel();
    }

    @Override
    public void loadTypeGame(String url, HashMap<String, Object> valuemap) {
        // This call expects getModel() to return the model built by createModel, since only the
        // view calls below are guarded against null.
        getModel().loadTypeGame(url, valuemap, new DFCallBack<List<RentTypeGameBean>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // A null response returns true, the same as status 1; only a present response with
                // another status, such as 0, returns false after its message is toasted.
                if (baseResponse != null) {
                    if (baseResponse.getStatus() != 1) {
                        if (getView() != null) {
                            getView().showToastMsg(baseResponse.getMessage());
                        }
                        return false;
                    } else {
                        return true;
                    }
                }
                return true;
            }

            @Override
            public void onSuccess(List<RentTypeGameBean> list) {
                // A null list leaves the view unchanged, so it gets neither data nor an error
                // message.
                if (list != null) {
                    if (getView() != null) {
                        getView().loadTypeGameData(list);
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().loginFail(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }
        });
    }
}

/*
 * Runs a game search for the buy screen: doSearch hands the game name and request parameters to
 * the model along with a callback, and that callback drives the view. The view gets showProgress
 * when the request starts and hideProgress when it finishes. In between, a response whose status
 * is 1 passes its data to searchResult, while any other status or a transport error goes to
 * showLoadFailMsg. Each view call is skipped when getView() returns null.
 */
package com.callenix.zuhaowan.ui.buy.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentTypeGameBean;
import com.callenix.zuhaowan.ui.buy.contract.BuySearchContract;
import com.callenix.zuhaowan.ui.buy.model.BuySearchModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class BuySearchPresenter extends BasePresenter<BuySearchModel, BuySearchContract.View> implements BuySearchContract.Presenter {
    public BuySearchPresenter(BuySearchContract.View view) {
        super(view);
    }

    @Override
    public BuySearchModel createModel() {
        return new BuySearchModel();
    }

    @Override
    public void doSearch(String gamename, HashMap<String, Object> valuemap) {
        // The request is sent only when a model exists; otherwise doSearch returns without any
        // progress, result or error reaching the view.
        if (getModel() != null) {
            getModel().requestSearch(valuemap, gamename, new MyDFCallBack<BaseResponse<List<RentTypeGameBean>>>() {
                @Override
                public void onStart(Request<BaseResponse<List<RentTypeGameBean>>, ? extends Request> request) {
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
                public void onSuccess(BaseResponse<List<RentTypeGameBean>> response) {
                    // Status 1 is the only success value; for example, status 0 routes the
                    // response's own message to showLoadFailMsg instead of handing over the data.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().searchResult(response.getData());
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
                        // The error's toString() text is what the user sees here, not a separate
                        // message field.
                        getView().showLoadFailMsg(responese.toString());
                    }
                }
            });
        }
    }
}

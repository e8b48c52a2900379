/*
 * Loads one detail record for a game and pushes it to a view. doDetail hands the game id and query
 * parameters to the model along with an anonymous callback. That callback shows progress when the
 * request starts and hides it when it finishes. In between it sends either the parsed
 * ZbDsDetailBean or an error text to the view. The view is the only shared state, and every
 * callback reads it anew through getView().
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.ZbDsDetailBean;
import com.callenix.zuhaowan.ui.mydl.contract.AnchDetailContract;
import com.callenix.zuhaowan.ui.mydl.model.AnchDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class AnchDetailPresenter extends BasePresenter<AnchDetailModel, AnchDetailContract.View> implements AnchDetailContract.Presenter {
    public AnchDetailPresenter(AnchDetailContract.View view) {
        super(view);
    }

    @Override
    public AnchDetailModel createModel() {
        return new AnchDetailModel();
    }

    @Override
    public void doDetail(String gameId, HashMap<String, Object> params) {
        // The model takes params before gameId, the reverse of this method's signature, so keep
        // that order when changing either side.
        getModel().doDetailData(params, gameId, new MyDFCallBack<BaseResponse<ZbDsDetailBean>>() {

            @Override
            public void onStart(Request<BaseResponse<ZbDsDetailBean>, ? extends Request> request) {
                super.onStart(request);
                // The view can be null when the callback fires, so each use is guarded, and a null
                // view simply drops the update.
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
            public void onSuccess(BaseResponse<ZbDsDetailBean> response) {
                // Only status 1 counts as success. For example, status 1 calls loadDetail with the
                // response data, while status 0 or any other value shows the server's message
                // through loadFail.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadDetail(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().loadFail(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().loadFail(responese.toString());
                }
            }
        });
    }
}

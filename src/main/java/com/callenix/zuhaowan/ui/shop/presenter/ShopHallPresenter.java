/*
 * Loads the shop hall's data for its view with a single request, sent as a GET through
 * ShopHallModel.loadRefreshData. It uses MyDFCallBack, so the status check happens in onSuccess.
 * Status 1 passes the ShopHallBean to the view, and any other status or a transport error becomes
 * a failure message. Progress is shown in onStart and hidden in onFinish.
 */
package com.callenix.zuhaowan.ui.shop.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.ShopHallBean;
import com.callenix.zuhaowan.ui.shop.contract.ShopHallContract;
import com.callenix.zuhaowan.ui.shop.model.ShopHallModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ShopHallPresenter extends BasePresenter<ShopHallModel, ShopHallContract.View> implements ShopHallContract.Presenter {
    public ShopHallPresenter(ShopHallContract.View view) {
        super(view);
    }


    @Override
    public void getData(HashMap<String, Object> paramers, String url) {
        // Unlike the other presenters' calls, this one is made without first checking getModel()
        // for null.
        getModel().loadRefreshData(paramers, url, new MyDFCallBack<BaseResponse<ShopHallBean>>() {

            @Override
            public void onStart(Request request) {
                // The base MyDFCallBack handling runs first, then the view shows progress.
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<ShopHallBean> response) {
                // A status of 1 passes response.getData() on. Any other value, for example 0,
                // shows the server message instead.
                if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().getDataResult(response.getData());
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
                    // The error is shown as its toString() text, since there is no server message
                    // to use.
                    getView().showLoadFailMsg(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                // The base handling runs before the progress indicator is hidden.
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public ShopHallModel createModel() {
        // Supplies the ShopHallModel used for this screen's requests.
        return new ShopHallModel();
    }

}

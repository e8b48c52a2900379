/*
 * Posts a no-password-pay status request and routes the outcome to the view. The base presenter
 * calls createModel, which delegates to createNoPwdModel. loadPayStatus casts getModel() back to
 * OrderMessageModel before posting, so the two must agree. The callback shows loading on start and
 * hides it on finish. It passes successful responses to the view's pay-info or message display.
 */
package com.callenix.zuhaowan.ui.order.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.OpenNoPwdPayBean;
import com.callenix.zuhaowan.ui.order.contract.NoPwdPayContract;
import com.callenix.zuhaowan.ui.order.model.OrderMessageModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class NoPwdPayPresenter extends BasePresenter implements NoPwdPayContract.Presenter {

    public NoPwdPayPresenter(NoPwdPayContract.View view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        return createNoPwdModel();
    }

    /**
     * Subclasses can override this to supply another OrderMessageModel; returning anything else
     * would break the cast in loadPayStatus.
     */
    protected OrderMessageModel createNoPwdModel() {
        return new OrderMessageModel();
    }

    @Override
    public void loadPayStatus(String url, HashMap<String, Object> params) {
        ((OrderMessageModel) getModel()).postMessage(url, params, new MyDFCallBack<BaseResponse<OpenNoPwdPayBean>>() {
            @Override
            public void onSuccess(BaseResponse<OpenNoPwdPayBean> o) {
                onPayInfo((BaseResponse) o);
            }

            @Override
            public void onStart(Request request) {
                ((NoPwdPayContract.View) getView()).showLoading();
            }

            @Override
            public void onFinish() {
                ((NoPwdPayContract.View) getView()).hideLoading();
            }

            public void onPayInfo(BaseResponse<OpenNoPwdPayBean> response) {
                // Only status 1 counts as success; any other value, such as 0, shows the server's
                // message instead of data.
                if (response.getStatus() == 1) {
                    ((NoPwdPayContract.View) getView()).showPayInfo(response.getData());
                } else {
                    ((NoPwdPayContract.View) getView()).showMessage(response.getMessage());
                }
            }

            // Transport or parse failures reach the view as the error object's toString text.
            @Override
            public void onError(ErrorResponese responese) {
                ((NoPwdPayContract.View) getView()).showMessage(responese.toString());
            }
        });
    }
}

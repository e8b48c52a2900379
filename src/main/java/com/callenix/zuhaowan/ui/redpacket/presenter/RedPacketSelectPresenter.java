/*
 * Runs the two red-packet requests behind the selection screen, a list load and an activation,
 * through the model's loadData. The params map and method name are forwarded unchanged. Each
 * callback brackets the request with showProgress and hideProgress calls and passes the typed
 * result to the view. Unlike the manage presenter, a rejected status goes to showLoadFailMsg, the
 * same view method used for errors, rather than to a toast.
 */
package com.callenix.zuhaowan.ui.redpacket.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ActivateHbBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.ui.redpacket.contract.RedPacketSelectContract;
import com.callenix.zuhaowan.ui.redpacket.model.RedPacketSelectModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * No state is held beyond what BasePresenter keeps, so the two requests do not depend on each
 * other's order.
 */
public class RedPacketSelectPresenter extends BasePresenter<RedPacketSelectModel, RedPacketSelectContract.View> implements RedPacketSelectContract.Presenter {
    public RedPacketSelectPresenter(RedPacketSelectContract.View view) {
        super(view);
    }

    @Override
    public void loadData(HashMap<String, Object> params, String method) {
        // The list callback is typed List<RedPacketBean>, and a successful list is handed to the
        // view's loadRedPacketData.
        getModel().loadData(params, method, new DFCallBack<List<RedPacketBean>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Status 1 is accepted. Any other status sends the server's message to
                // showLoadFailMsg and returns false, so the view cannot tell a rejected reply from
                // an error by the method called.
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(List<RedPacketBean> result) {
                if (getView() != null) {
                    getView().loadRedPacketData(result);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // The error's toString() text is what the view receives here.
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public void loadActivateHb(HashMap<String, Object> parmas, String method) {
        // The activation flow matches the list flow apart from the ActivateHbBean result type and
        // its view sink.
        getModel().loadData(parmas, method, new DFCallBack<ActivateHbBean>() {

            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        // As in the list request, a non-1 status goes to the load-fail message
                        // rather than to a toast.
                        getView().showLoadFailMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(ActivateHbBean result) {
                if (getView() != null) {
                    getView().loadActivateHb(result);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public RedPacketSelectModel createModel() {
        // A new RedPacketSelectModel is returned on every call.
        return new RedPacketSelectModel();
    }

}

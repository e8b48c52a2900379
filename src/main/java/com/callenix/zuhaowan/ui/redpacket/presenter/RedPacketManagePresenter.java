/*
 * Runs the three red-packet requests behind the manage screen: a count, a list and an activation.
 * Each request passes the caller's params map and method name unchanged to the model's loadData,
 * along with a callback typed to the expected result. Every callback has the same shape. It shows
 * progress on start and hides it on finish. It accepts a response status of 1 and toasts the
 * server message for any other status. It hands the typed result to a matching view method and
 * reports errors as a load-fail message. The class declares no fields of its own, and every view
 * call is guarded by a null check on getView().
 */
package com.callenix.zuhaowan.ui.redpacket.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.ActivateHbBean;
import com.callenix.zuhaowan.bean.RedPacketBean;
import com.callenix.zuhaowan.bean.RedPacketCountBean;
import com.callenix.zuhaowan.ui.redpacket.contract.RedPacketManageContract;
import com.callenix.zuhaowan.ui.redpacket.model.RedPacketManageModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

/**
 * Results are not cached here; each outcome goes straight to the view held through BasePresenter.
 */
public class RedPacketManagePresenter extends BasePresenter<RedPacketManageModel, RedPacketManageContract.View> implements RedPacketManageContract.Presenter {
    public RedPacketManagePresenter(RedPacketManageContract.View view) {
        super(view);
    }

    @Override
    public void getHbcount(HashMap<String, Object> params, String method) {
        // The count request's callback is typed RedPacketCountBean, so a successful reply is
        // delivered to the view as that bean.
        getModel().loadData(params, method, new DFCallBack<RedPacketCountBean>() {
            @Override
            public void onStart(Request request) {
                // getView() is read again inside each callback, so a response that arrives when it
                // returns null makes no UI call at all.
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Only a status of exactly 1 is accepted. A reply with status 0, for example,
                // shows its message as a toast and returns false.
                if (response.getStatus() == 1) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(RedPacketCountBean result) {
                if (getView() != null) {
                    getView().loadRedPacketData(result);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (getView() != null) {
                    // The error is shown through its toString() text, not a message field, so the
                    // user sees whatever that method produces.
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
    public void getData(HashMap<String, Object> params, String method) {
        // The same callback shape is used here, but the result is typed as a list of RedPacketBean
        // for the list request.
        getModel().loadData(params, method, new DFCallBack<List<RedPacketBean>>() {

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
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(List<RedPacketBean> result) {
                if (getView() != null) {
                    // The whole list is passed to the view as received; no filtering or emptiness
                    // check is done here, so an empty list reaches the view too.
                    getView().getDataResult(result);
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
    public void loadActivateHb(HashMap<String, Object> parmas, String method) {
        // The activation request reuses the same model call, and only the callback type and the
        // view sink differ.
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
                        getView().showToastMsg(response.getMessage());
                    }
                    return false;
                }
            }

            @Override
            public void onSuccess(ActivateHbBean result) {
                if (getView() != null) {
                    // The view's loadActivateHb receives the parsed ActivateHbBean; the presenter
                    // method of the same name only starts the request.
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
    public RedPacketManageModel createModel() {
        // Each call builds a new RedPacketManageModel, and nothing in this class keeps a reference
        // to it.
        return new RedPacketManageModel();
    }

}

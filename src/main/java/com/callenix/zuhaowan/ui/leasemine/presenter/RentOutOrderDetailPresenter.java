/*
 * Drives the rent-out order detail screen: each of the four request methods hands a map and URL to
 * the model along with an anonymous callback that turns network events into view calls. Every
 * request shows progress on start, hides it on finish, and reports transport errors through
 * showLoadFailMsg. Status 1 from the server means success. The detail and IM-status calls judge it
 * in parseStatus and answer a failure with a toast, while the cancel and blacklist calls read it
 * in onSuccess and answer a failure through showLoadFailMsg.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentOutOrderDetailBean;
import com.callenix.zuhaowan.ui.leasemine.contract.RentOutOrderDetailContract;
import com.callenix.zuhaowan.ui.leasemine.model.RentOutOrderDetailModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * Presenter for the rent-out order detail screen. Every callback
 * checks getView() for null before touching it, so a response that arrives with no view attached
 * does nothing.
 */
public class RentOutOrderDetailPresenter extends BasePresenter<RentOutOrderDetailModel, RentOutOrderDetailContract.View>
        implements RentOutOrderDetailContract.Presenter {
    public RentOutOrderDetailPresenter(RentOutOrderDetailContract.View mRootView) {
        super(mRootView);
    }


    @Override
    public RentOutOrderDetailModel createModel() {
        return new RentOutOrderDetailModel();
    }

    @Override
    public void loadRentOutData(HashMap<String, Object> hashMap, String url) {
        // The model takes the URL first and the map second, the reverse of this method's own
        // parameters. The callback here is DFCallBack, which overrides parseStatus to judge the
        // server status.
        getModel().loadRentOutData(url, hashMap, new DFCallBack<RentOutOrderDetailBean>() {
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<RentOutOrderDetailBean, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse BaseResponse) {
                // Any status other than 1 counts as a failure: the server message appears as a
                // toast, not through showLoadFailMsg, and false is returned. Only status 1 returns
                // true.
                if (BaseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(BaseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(RentOutOrderDetailBean userBean) {
                // A null bean is dropped without a view call, so the screen keeps what it already
                // shows.
                if (userBean == null) {
                    return;
                }
                if (getView() != null) {
                    getView().loadRentOutData(userBean);
                }
            }
        });
    }

    @Override
    public void loadCancelOrder(HashMap<String, Object> hashMap, String url) {
        // Cancel uses MyDFCallBack with no parseStatus override, so the status is checked in
        // onSuccess.
        getModel().loadCancelOrder(url, hashMap, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                // super.onFinish and super.onStart run before the view updates. The detail and
                // IM-status callbacks do not call them.
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }

            }

            @Override
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                // Logs the whole response at error level on every reply, whatever its status.
                Log.e("更新信息:", stringBaseResponse.toString());
                // Status 1 passes the server's message, not its data, to loadCancelOrder. Any
                // other status, for example 0 with a message, shows that message through
                // showLoadFailMsg.
                if (stringBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadCancelOrder(stringBaseResponse.getMessage());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(stringBaseResponse.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void loadBlack(HashMap<String, Object> hashMap, String url) {
        getModel().loadBlack(url, hashMap, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.getMessage());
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
            public void onStart(Request<BaseResponse<String>, ? extends Request> request) {
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                Log.e("更新信息:", stringBaseResponse.toString());
                // On status 1 the message is toasted first, then the response's data field, not
                // its message, goes to loadBlack.
                if (stringBaseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showToastMsg(stringBaseResponse.getMessage());
                        getView().loadBlack(stringBaseResponse.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(stringBaseResponse.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void doSetImStatus(HashMap<String, Object> hashMap, String url) {
        // Unlike the other calls, onError here
        // shows the error's toString() rather than its message.
        getModel().doSetImStatus(url, hashMap, new MyDFCallBack<Object>() {
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onStart(Request<Object, ? extends Request> request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Status 1 also toasts the server message and then calls openChatSuccess, so the
                // view learns of both outcomes only from inside parseStatus. Both branches return
                // false.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                } else if (baseResponse.getStatus() == 1) {
                    // success is handled here; onSuccess is never reached
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                        getView().openChatSuccess();
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(Object o) {
            }
        });
    }
}

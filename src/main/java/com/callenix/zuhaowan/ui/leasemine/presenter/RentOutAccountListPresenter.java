/*
 * Drives the rented-out account list screen. Each request method passes its params and url to the
 * model with an anonymous callback, and that callback updates the view: onStart shows progress,
 * onFinish hides it, and results or failures go to view methods. getData, doShelves, doFastReBind
 * and doFastEditPwd read the response status in onSuccess, where status 1 means success.
 * doTopRentoutAccountList reads it in parseStatus instead. Each callback null-checks getView()
 * before it touches the view.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.leasemine.contract.RentOutAccountListContract;
import com.callenix.zuhaowan.ui.leasemine.model.RentOutAccountListModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

public class RentOutAccountListPresenter extends BasePresenter<RentOutAccountListModel, RentOutAccountListContract.View>
        implements RentOutAccountListContract.Presenter {

    /**
     * Hands the view to BasePresenter; the callbacks below reach it again through getView().
     */
    public RentOutAccountListPresenter(RentOutAccountListContract.View rootView) {
        super(rootView);
    }

    @Override
    public RentOutAccountListModel createModel() {
        return new RentOutAccountListModel();
    }

    @Override
    public void doTopRentoutAccountList(HashMap<String, Object> param, String url) {
        // The body type is Object and onSuccess is empty, so this request reports back to the view
        // only through the status handling in parseStatus.
        getModel().loadTopRentoutAccount(param, url, new DFCallBack<Object>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Any status other than 1 only shows the server message as a toast.
                if (response.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                    }

                    return false;
                } else if (response.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                        getView().doTopRenoutAccountResult();
                    }
                    return false;
                }

                return true;
            }

            @Override
            public void onSuccess(Object mapResponseResponse) {
                //请求完成
            }

            //请求失败
            @Override
            public void onError(ErrorResponese responese) {
                // Failures here are shown as a toast using getMessage(). The other requests in
                // this class use showLoadFailMsg with toString().
                if (getView() != null) {
                    getView().showToastMsg(responese.getMessage());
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
    public void getData(HashMap<String, Object> param, String url) {
        // The response is typed as a BaseResponse wrapping a list of RentGoodsDetailbean, so
        // onSuccess gets both the status and the data.
        getModel().loadRentOutData(param, url, new MyDFCallBack<BaseResponse<List<RentGoodsDetailbean>>>() {
            @Override
            public void onStart(Request request) {
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse response) {

                // Always returns true, so every status reaches onSuccess, which makes the
                // success-or-failure decision.
                return true;
            }

            @Override
            public void onSuccess(BaseResponse<List<RentGoodsDetailbean>> response) {
                //请求完成
                if (response.getStatus() == 1) {
                    // Status 1 hands the list from getData() to getDataResult. Any other status
                    // shows the server message through showLoadFailMsg.
                    if (getView() != null) {
                        getView().getDataResult(response.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(response.getMessage());
                    }
                }
            }

            //请求失败
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() != null) {
                    // The whole error object is turned into text with toString(), not
                    // getMessage().
                    getView().showLoadFailMsg(responese.toString());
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
    public void doShelves(HashMap<String, Object> param, String url) {
        // The body is read as a string response. Only its status and message are used; its data is
        // ignored.
        getModel().loadDoShelve(param, url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                // Each callback returns early when the view is gone, so a late response does
                // nothing.
                if (getView() == null) return;
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> map) {
                //请求完成
                if (getView() == null) return;
                if (map.getStatus() == 1) {
                    // On status 1 the server message goes to doShelvesSuccess, which keeps it
                    // apart from the failure path.
                    getView().doShelvesSuccess(map.getMessage());
                } else {
                    getView().showLoadFailMsg(map.getMessage());
                }
            }

            //请求失败
            @Override
            public void onError(ErrorResponese responese) {
                if (getView() == null) return;
                getView().showLoadFailMsg(responese.toString());
            }

            @Override
            public void onFinish() {
                if (getView() == null) return;
                getView().hideProgress();
            }
        });
    }

    @Override
    public void doFastReBind(HashMap<String, Object> param, String url) {
        // Uses the same model call as getData but reads the body as a string response. The
        // caller's params and url are what separate the two requests.
        getModel().loadRentOutData(param, url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                if (getView() == null) return;
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> map) {
                if (getView() == null) return;
                if (map.getStatus() == 1) {
                    // On status 1 the server message is passed to getFastReBind.
                    getView().getFastReBind(map.getMessage());
                } else {
                    getView().showLoadFailMsg(map.getMessage());
                }
            }

            //请求失败
            @Override
            public void onError(ErrorResponese error) {
                if (getView() == null) return;
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onFinish() {
                if (getView() == null) return;
                getView().hideProgress();
            }
        });
    }

    @Override
    public void doFastEditPwd(HashMap<String, Object> param, String url, final String checkCode) {
        // checkCode is not added to the request. It is kept only to hand back to the view on
        // success, and it is final so the anonymous callback can capture it.
        getModel().loadEditPwd(param, url, new MyDFCallBack<BaseResponse<String>>() {
            @Override
            public void onStart(Request request) {
                if (getView() == null) return;
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<String> map) {
                if (getView() == null) return;
                if (map.getStatus() == 1) {
                    // On status 1 the view gets the server message together with the checkCode
                    // from the caller.
                    getView().editPwdSuccess(map.getMessage(),checkCode);
                } else {
                    getView().showLoadFailMsg(map.getMessage());
                }
            }

            //请求失败
            @Override
            public void onError(ErrorResponese error) {
                if (getView() == null) return;
                getView().showLoadFailMsg(error.toString());
            }

            @Override
            public void onFinish() {
                if (getView() == null) return;
                getView().hideProgress();
            }
        });
    }
}

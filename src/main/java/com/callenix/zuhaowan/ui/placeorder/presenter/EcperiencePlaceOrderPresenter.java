/*
 * Drives order submission and the real-name check for its view. Each public method hands a URL and
 * parameters to EcperiencePlaceOrderModel together with an anonymous DFCallBack. Those callbacks
 * turn the request lifecycle into view calls: onStart shows progress, parseStatus inspects the raw
 * status code and may show toasts or prompts, onSuccess reports the parsed result, and onFinish
 * clears the indicator. Every view call is guarded by a getView() null check, so a null view turns
 * each callback into a no-op.
 */
package com.callenix.zuhaowan.ui.placeorder.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.OrderSuccessBean;
import com.callenix.zuhaowan.ui.placeorder.contract.EcperiencePlaceOrderContract;
import com.callenix.zuhaowan.ui.placeorder.model.EcperiencePlaceOrderModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.Map;

public class EcperiencePlaceOrderPresenter extends BasePresenter<EcperiencePlaceOrderModel, EcperiencePlaceOrderContract.View> implements EcperiencePlaceOrderContract.Presenter {
    /**
     * Robust hook for the presenter's own methods. Each anonymous callback declares its own field
     * of the same name, which shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public EcperiencePlaceOrderPresenter(EcperiencePlaceOrderContract.View mView) {
        super(mView);
    }

    @Override
    public EcperiencePlaceOrderModel createModel() {
        // Unless a Robust replacement returns its own instance, a new stateless model is built
        // each time this is called.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9252, new Class[0], EcperiencePlaceOrderModel.class);
        if (result.isSupported) {
            return (EcperiencePlaceOrderModel) result.result;
        }
        return new EcperiencePlaceOrderModel();
    }

    public void doOrderSubmit(String url, HashMap<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{url, map}, this, changeQuickRedirect, false, 9253, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // This callback is typed to OrderSuccessBean, and that bean's status field is checked
        // again in onSuccess.
        getModel().doOrderSubmit(url, map, new DFCallBack<OrderSuccessBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onError(ErrorResponese error) {
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 9258, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Request failures go to loginFail with the error's message, not to
                    // showToastMsg as in the real-name callback.
                    getView().loginFail(error.getMessage());
                }
            }


            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9259, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Ends the progress shown in onStart; the real-name callback instead ends with
                    // hideLoading.
                    getView().cacleProcess();
                }
            }


            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9255, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            public boolean parseStatus(BaseResponse response) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9256, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Status 1 is accepted straight away, returning true without touching the view.
                if (response.getStatus() == 1) {

                    return true;
                } else if (response.getStatus() == 2029 || response.getStatus() == 2030) {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                        getView().dealFailMessage();
                    }
                } else if (response.getStatus() == 2031) {
                    if (getView() != null) {
                        getView().doBindPhone();
                        getView().showToastMsg(response.getMessage());
                        getView().dealFailMessage();
                    }
                } else if (response.getStatus() == 20181221) {
                    if (getView() != null) {
                        getView().showRealName(response.getStatus(), response.getMessage(), 0);
                    }
                    return false;
                } else if (response.getStatus() == 20181222) {
                    return true;
                } else {
                    if (getView() != null) {
                        getView().showToastMsg(response.getMessage());
                        getView().dealFailMessage();
                    }
                }
                return false;
            }

            @Override
            public void onSuccess(OrderSuccessBean dataBean) {
                if (PatchProxy.proxy(new Object[]{dataBean}, this, changeQuickRedirect, false, 9257, new Class[]{OrderSuccessBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // A bean with status 20181222 goes to showRealName with its own message and
                    // modify_authname. Any other status is treated as a placed order.
                    if (dataBean.status == 20181222) {
                        getView().showRealName(dataBean.status, dataBean.message, dataBean.modify_authname);
                    } else {
                        getView().dealOrderSuccess(dataBean);
                    }
                }

            }
        });
    }

    public void loadVerifyRealName(String loginUrl, HashMap<String, Object> parmMap) {
        if (PatchProxy.proxy(new Object[]{loginUrl, parmMap}, this, changeQuickRedirect, false, 9254, new Class[]{String.class, HashMap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only this method checks getModel() for null. If it is null, no request is sent and no
        // callback fires.
        if (getModel() != null) {
            getModel().loadVerifyRealName(parmMap, loginUrl, new DFCallBack<Map<String, String>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onError(ErrorResponese error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 9264, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        // Shows error.toString(), whose text depends on ErrorResponese, rather
                        // than the getMessage() used for submission.
                        getView().showToastMsg(error.toString());
                    }
                }


                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9262, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        // Pairs onStart's showProcess with hideLoading, unlike doOrderSubmit,
                        // which ends with cacleProcess.
                        getView().hideLoading();
                    }
                }


                public void onStart(Request request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 9260, new Class[]{Request.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        // Shows the same progress indicator as submission while the check runs.
                        getView().showProcess();
                    }

                }

                public boolean parseStatus(BaseResponse response) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 9261, new Class[]{BaseResponse.class}, Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // This is the inverse of the submission callback. Here status 1 calls
                    // verifyRealNameSuccess and returns false, while any other status, for example
                    // 2031, returns true with no view call.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().verifyRealNameSuccess();
                        }
                        return false;
                    }
                    return true;
                }

                public void onSuccess(Map<String, String> value) {
                    if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 9263, new Class[]{Map.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (getView() != null) {
                        // Reads the response map as strings. Integer.parseInt turns "3" into 3,
                        // but it throws NumberFormatException if status or modify_authname is
                        // missing or not an integer.
                        getView().verifyRealNameFail(Integer.parseInt(value.get("status")), value.get("message"), Integer.parseInt(value.get("modify_authname")));
                    }
                }
            });
        }
    }
}

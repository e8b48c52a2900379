/*
 * Drives a complaint-detail screen through two requests made via ComplaintDetailDealModel.
 * loadDetailData fetches a RentOutOrderDetailBean, and doDeal submits an action whose outcome
 * reaches the view as an int status. Each request gets an anonymous DFCallBack that shows progress
 * in onStart, filters the server status in parseStatus, forwards data or error text to the view,
 * and hides progress in onFinish. Every callback checks getView() for null before touching it, so
 * a response that arrives after the view is gone changes nothing. Each method first asks Robust's
 * PatchProxy whether a patch replaces it.
 */
package com.callenix.zuhaowan.ui.leasemine.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.RentOutOrderDetailBean;
import com.callenix.zuhaowan.ui.leasemine.contract.ComplaintDetailDealContract;
import com.callenix.zuhaowan.ui.leasemine.model.ComplaintDetailDealModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class ComplaintDetailDealPresenter extends BasePresenter<ComplaintDetailDealModel, ComplaintDetailDealContract.View> implements ComplaintDetailDealContract.Presenter {
    /**
     * Robust hook field that PatchProxy consults at the top of each method; when the proxy result
     * reports isSupported, the patched result is used and the body that follows is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void loadDetailData(HashMap<String, Object> hashMap, String requestCode) {
        // The hash map and request code go to the model unchanged; the presenter neither reads nor
        // validates them, so building a correct request is the caller's job.
        if (PatchProxy.proxy(new Object[]{hashMap, requestCode}, this, changeQuickRedirect, false, 5598, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().loadDetailData(hashMap, requestCode, new DFCallBack<RentOutOrderDetailBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request<RentOutOrderDetailBean, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5600, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5601, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Only status 1 counts as success here: any other status, for example 0, shows the
                // server message as a toast and returns false, while status 1 returns true.
                if (baseResponse.getStatus() != 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(RentOutOrderDetailBean data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5602, new Class[]{RentOutOrderDetailBean.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // The bean is handed to the view as received, with no null or content check,
                    // so the view must cope with whatever the model parsed.
                    getView().loadDetailData(data);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 5603, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Transport or parse failures reach the view as the error object's toString
                    // text through showLoadFailMsg, not as a toast like status failures.
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5604, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // The indicator opened in onStart is closed here rather than in onSuccess or
                    // onError, so neither of those needs its own hideProgress call.
                    getView().hideProgress();
                }
            }
        });
    }

    @Override
    public void doDeal(HashMap<String, Object> hashMap, String requestCode) {
        // Unlike loadDetailData, the response body here is typed as String and is never parsed;
        // the view learns the outcome only as an int passed to its loadDealData.
        if (PatchProxy.proxy(new Object[]{hashMap, requestCode}, this, changeQuickRedirect, false, 5599, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().loadDealData(hashMap, requestCode, new DFCallBack<String>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 5605, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 5606, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }

                // A status other than 1 or -3 only shows the server's message, and the view's
                // loadDealData is not called.
                if (baseResponse.getStatus() != 1 && baseResponse.getStatus() != -3) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                    }
                    return false;
                }
                // Statuses 1 and -3 each show the server message and pass that same status to the
                // view's loadDealData, and both branches return false; for example, -3 gives
                // showToastMsg(message) and then loadDealData(-3).
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                        getView().loadDealData(1);
                    }
                    return false;
                } else if (baseResponse.getStatus() == -3) {
                    if (getView() != null) {
                        getView().showToastMsg(baseResponse.getMessage());
                        getView().loadDealData(-3);
                    }
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public void onSuccess(String data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5607, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // The view receives 1 here, the same code that the status-1 branch of
                    // parseStatus sends, so the view can treat both routes alike.
                    getView().loadDealData(1);
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 5608, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Network-level failures do not call loadDealData, so the view gets no status
                    // code for them, only the error's toString text.
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5609, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }
        });

    }

    @Override
    public ComplaintDetailDealModel createModel() {
        // Returns a new ComplaintDetailDealModel on each call unless a Robust patch supplies the
        // instance.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5597, new Class[0], ComplaintDetailDealModel.class);
        if (result.isSupported) {
            return (ComplaintDetailDealModel) result.result;
        }
        return new ComplaintDetailDealModel();
    }

    /**
     * The view is passed straight to BasePresenter's constructor; constructors carry no PatchProxy
     * check.
     */
    public ComplaintDetailDealPresenter(ComplaintDetailDealContract.View view) {
        super(view);
    }
}

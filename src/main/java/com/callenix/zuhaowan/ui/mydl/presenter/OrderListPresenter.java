/*
 * Runs the order list requests and hands each result to the view. doList, doRefreshList and
 * doMoreList each pass the caller's parameter map and token to OrderListModel, together with an
 * anonymous MyDFCallBack. These callbacks differ only in the model method they use and the view
 * method that gets a good result: loadList, loadRefresh or loadMore. The callbacks call
 * showProgress from onStart and hideProgress from onFinish. A response with status 1 delivers its
 * data to the view, and any other status, or an error, goes to loadFail. No request state is kept
 * between calls; the view is looked up through getView() each time it is needed.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.DlOrderBean;
import com.callenix.zuhaowan.ui.mydl.contract.OrderListContract;
import com.callenix.zuhaowan.ui.mydl.model.OrderListModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * The view given to the constructor goes straight to BasePresenter, and createModel supplies the
 * OrderListModel instance.
 */
public class OrderListPresenter extends BasePresenter<OrderListModel,OrderListContract.View>
        implements OrderListContract.Presenter {
    /**
     * Robust patch hook shared by the proxy checks in this class. When a patch set here reports
     * isSupported for a call, the method returns the patch's result (or nothing) and skips its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public OrderListPresenter(OrderListContract.View view) {
        super(view);
    }

    @Override
    public OrderListModel createModel() {
        // A patch that handles this call supplies the model, cast to OrderListModel. Otherwise the
        // code below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8325, new Class[0], OrderListModel.class);
        if (result.isSupported) {
            return (OrderListModel) result.result;
        }
        // Without a patch, every call builds a fresh OrderListModel with the no-argument
        // constructor.
        return new OrderListModel();
    }


    @Override
    public void doList(HashMap<String, Object> params, String token) {
        if (PatchProxy.proxy(new Object[]{params, token}, this, changeQuickRedirect, false, 8326, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a null model nothing is sent and no callback runs, so the view gets neither a
        // progress indicator nor a failure message.
        if (getModel() == null)return;
        getModel().doOrderList(params, token, new MyDFCallBack<BaseResponse<DlOrderBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Returns true for every response without looking at it. The status is checked
                // later, in onSuccess.
                return true;
            }

            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8329, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Each view call in these callbacks is guarded, so a null view just drops the
                // update instead of throwing NullPointerException.
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8330, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            public void onSuccess(BaseResponse<DlOrderBean> baseResponse) {
                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 8331, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only status 1 counts as success here. A status of 1 with data D calls
                // loadList(D), while a status of 0 or 2 calls loadFail with the server's message,
                // and the data is ignored.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadList(baseResponse.getData());
                    }
                } else if (getView() != null) {
                    getView().loadFail(baseResponse.getMessage());
                }

            }


            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 8332, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // The failure text is the ErrorResponese object's toString output, not a
                    // message field. The view gets whatever that method produces.
                    getView().loadFail(errorResponese.toString());
                }

            }
        });
    }

    /**
     * Same flow as doList, but it calls the model's doRefreshList, and a status-1 response goes to
     * loadRefresh instead of loadList.
     */
    @Override
    public void doRefreshList(HashMap<String, Object> params, String token) {
        if (PatchProxy.proxy(new Object[]{params, token}, this, changeQuickRedirect, false, 8327, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same null-model guard as doList: with no model, no request is sent and no view callback
        // fires.
        if (getModel() == null)return ;
        getModel().doRefreshList(params, token, new MyDFCallBack<BaseResponse<DlOrderBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8333, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }

            }

            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8334, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }

            }

            public void onSuccess(BaseResponse<DlOrderBean> baseResponse) {
                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 8335, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Status 1 hands the data to loadRefresh. Any other status reports the response
                // message through loadFail, the same failure path the other two list calls use.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadRefresh(baseResponse.getData());
                    }
                } else if (getView() != null) {
                    getView().loadFail(baseResponse.getMessage());
                }

            }


            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 8336, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().loadFail(errorResponese.toString());
                }

            }
        });
    }

    /**
     * Same flow as doList, but it calls the model's doMoreList, and a status-1 response goes to
     * loadMore. The caller's params decide which slice is asked for, since this method adds
     * nothing to the map.
     */
    @Override
    public void doMoreList(HashMap<String, Object> params, String token) {
        if (PatchProxy.proxy(new Object[]{params, token}, this, changeQuickRedirect, false, 8328, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A missing model ends the call here, before any progress indicator is shown.
        if (getModel() == null)return;
        getModel().doMoreList(params, token, new MyDFCallBack<BaseResponse<DlOrderBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8337, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }

            }

            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8338, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }

            }

            public void onSuccess(BaseResponse<DlOrderBean> baseResponse) {
                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 8339, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Status 1 hands the data to loadMore, and any other status goes to loadFail with
                // the server's message.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadMore(baseResponse.getData());
                    }
                } else if (getView() != null) {
                    getView().loadFail(baseResponse.getMessage());
                }

            }


            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 8340, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // A failed request reaches the same loadFail method as a status other than 1.
                    // The view cannot tell the two apart except by the text.
                    getView().loadFail(errorResponese.toString());
                }

            }
        });
    }
}

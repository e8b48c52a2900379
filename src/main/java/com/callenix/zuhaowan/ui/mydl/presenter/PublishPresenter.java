/*
 * Sends three kinds of request for the publish screen and reports each result to
 * PublishContract.PublishView. doGameZone fetches a list of GameQEntry, doGameService a list of
 * GameServiceEntry, and doPublish sends the caller's parameters through the model's
 * doOrderPublish. Each passes the parameter map and token to PublishModel with an anonymous
 * MyDFCallBack. Each callback calls showProcess in onStart and cacleProcess in onFinish. A
 * status-1 response goes to loadZone, loadService or loadPublish, and any other status, or an
 * error, goes to loadFail. The three requests keep no shared state; they meet only at the view,
 * fetched through getView() inside every callback.
 */
package com.callenix.zuhaowan.ui.mydl.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.GameQEntry;
import com.callenix.zuhaowan.bean.GameServiceEntry;
import com.callenix.zuhaowan.ui.mydl.contract.PublishContract;
import com.callenix.zuhaowan.ui.mydl.model.PublishModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

/**
 * The view given to the constructor goes straight to BasePresenter, and createModel supplies the
 * PublishModel.
 */
public class PublishPresenter extends BasePresenter<PublishModel,PublishContract.PublishView>
        implements PublishContract.Presenter {
    /**
     * Robust patch hook checked at the top of each method in this class. A patch that reports
     * isSupported replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PublishPresenter(PublishContract.PublishView view) {
        super(view);
    }

    @Override
    public PublishModel createModel() {
        // A patch that handles this call returns its own PublishModel. Otherwise a new one is
        // built below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8341, new Class[0], PublishModel.class);
        if (result.isSupported) {
            return (PublishModel) result.result;
        }
        return new PublishModel();
    }

    /**
     * 获取游戏专区
     */
    @Override
    public void doGameZone(HashMap<String, Object> params, String token) {
        // Patch check first, then the zone request runs with the caller's params and token
        // unchanged.
        if (PatchProxy.proxy(new Object[]{params, token}, this, changeQuickRedirect, false, 8342, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The model is used straight away, with no null check, unlike the list presenter's
        // requests.
        getModel().doGameZone(params, token, new MyDFCallBack<BaseResponse<List<GameQEntry>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                // Returns true for every response without reading it. Success is decided by the
                // status check in onSuccess.
                return true;
            }

            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8345, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every view call in these callbacks is guarded, so a null view silently skips the
                // update.
                if (getView() != null) {
                    getView().showProcess();
                }

            }

            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8346, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }

            public void onSuccess(BaseResponse<List<GameQEntry>> baseResponse) {
                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 8347, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Status 1 sends the list of GameQEntry to loadZone. Any other status, for example
                // 0, sends the response message to loadFail and ignores the data.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadZone(baseResponse.getData());
                    }
                } else if (getView() != null) {
                    getView().loadFail(baseResponse.getMessage());
                }
            }

            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 8348, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // The text shown for a failure is the ErrorResponese object's toString output.
                    getView().loadFail(errorResponese.toString());
                }

            }
        });
    }

    @Override
    public void doGameService(HashMap<String, Object> params, String token) {
        // Follows the same steps as doGameZone, but fetches entries of type GameServiceEntry.
        if (PatchProxy.proxy(new Object[]{params, token}, this, changeQuickRedirect, false, 8343, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().doGameService(params, token, new MyDFCallBack<BaseResponse<List<GameServiceEntry>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8349, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProcess();
                }
            }

            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8350, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().cacleProcess();
                }

            }

            public void onSuccess(BaseResponse<List<GameServiceEntry>> baseResponse) {
                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 8351, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Status 1 passes the list of GameServiceEntry to loadService, and any other
                // status passes the server's message to loadFail.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadService(baseResponse.getData());
                    }
                } else if (getView() != null) {
                    getView().loadFail(baseResponse.getMessage());
                }

            }

            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 8352, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Errors in the service request reach the same loadFail method as those from
                    // the zone and publish requests, so the view cannot tell which request failed.
                    getView().loadFail(errorResponese.toString());
                }

            }
        });
    }

    @Override
    public void doPublish(HashMap<String, Object> params, String token) {
        // Sends the publish request with the caller's params and token. The result type is
        // BaseResponse<String>, but its data is never read.
        if (PatchProxy.proxy(new Object[]{params, token}, this, changeQuickRedirect, false, 8344, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the status decides what the view sees. No field of the response body is passed on
        // when the request succeeds.
        getModel().doOrderPublish(params, token, new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse baseResponse) {
                return true;
            }

            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8353, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProcess();
                }

            }

            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8354, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().cacleProcess();
                }
            }

            public void onSuccess(BaseResponse<String> baseResponse) {
                if (PatchProxy.proxy(new Object[]{baseResponse}, this, changeQuickRedirect, false, 8355, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On status 1 the view gets a fixed message instead of the response's data or
                // message. For any other status it gets the server's message through loadFail.
                if (baseResponse.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadPublish("下单成功");
                    }
                } else if (getView() != null) {
                    getView().loadFail(baseResponse.getMessage());
                }

            }


            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 8356, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // As with the other two requests, the failure text comes from the
                    // ErrorResponese object's toString output.
                    getView().loadFail(errorResponese.toString());
                }

            }
        });
    }

}

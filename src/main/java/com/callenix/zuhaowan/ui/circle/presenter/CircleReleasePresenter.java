/*
 * Drives the circle post release screen by asking the model to load the form data, submit a post
 * and upload pictures, and turning each network callback into calls on the view. Every request
 * follows the same pattern: onStart shows progress, onFinish hides it, a response with status 1
 * hands its data to the view, and any other status or error hands a message to a failure method.
 * Every view call is wrapped in a getView() null check, so a callback that finds no view does
 * nothing to the UI. Each method first offers its call to Robust's PatchProxy and returns that
 * result early whenever it reports isSupported.
 */
package com.callenix.zuhaowan.ui.circle.presenter;

import android.util.Log;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.ui.circle.bean.CircleReleaseBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleReleaseMessageBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleReleaseContract;
import com.callenix.zuhaowan.ui.circle.model.CircleReleaseModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

/**
 * description:圈子发表
 */

public class CircleReleasePresenter extends BasePresenter<CircleReleaseModel, CircleReleaseContract.View> implements CircleReleaseContract.Presenter {
    /**
     * Passed to every PatchProxy.proxy call in this class; each anonymous callback below declares
     * its own static field of the same name, which shadows this one inside that callback.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new CircleReleaseModel unless the patch result is supported, in which case that
     * result is cast and returned instead.
     */
    @Override
    public CircleReleaseModel createModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3631, new Class[0], CircleReleaseModel.class);
        if (result.isSupported) {
            return (CircleReleaseModel) result.result;
        }
        return new CircleReleaseModel();
    }

    /**
     * The view given here is what every getView() call below reads through BasePresenter.
     */
    public CircleReleasePresenter(CircleReleaseContract.View view) {
        super(view);
    }

    /**
     * Requests the release form data from url with params; MyDFCallBack is typed on the whole
     * BaseResponse, so the status check is done here in onSuccess rather than by the callback.
     */
    @Override
    public void loadData(String url, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 3632, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().loadData(url, params, new MyDFCallBack<BaseResponse<CircleReleaseMessageBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3635, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                // super is called first so MyDFCallBack's own start handling still runs before
                // progress is shown.
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3636, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }


            @Override
            public void onSuccess(BaseResponse<CircleReleaseMessageBean> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 3637, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.e("更新信息:", data.toString());
                // Only status 1 counts as success and passes the CircleReleaseMessageBean to the
                // view; any other value shows the server's message as a load failure.
                if (data.getStatus() == 1) {
                    if (getView() != null) {
                        getView().loadData(data.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3638, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Network errors are shown with errorResponese.toString(), whereas the picture
                    // upload path below uses getMessage().
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }
        });
    }

    /**
     * Submits the post to url with params through the same MyDFCallBack pattern as loadData.
     */
    @Override
    public void doRelease(String url, Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{url, params}, this, changeQuickRedirect, false, 3633, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }
        getModel().doRelease(url, params, new MyDFCallBack<BaseResponse<CircleReleaseBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3639, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.onStart(request);
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3640, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                super.onFinish();
                if (getView() != null) {
                    getView().hideProgress();
                }
            }


            @Override
            public void onSuccess(BaseResponse<CircleReleaseBean> requestData) {
                if (PatchProxy.proxy(new Object[]{requestData}, this, changeQuickRedirect, false, 3641, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                Log.e("更新信息:", requestData.toString());
                // On status 1 the server message is toasted first and then the returned
                // CircleReleaseBean is passed to the view's doRelease, in that order.
                if (requestData.getStatus() == 1) {
                    if (getView() != null) {
                        getView().showToastMsg(requestData.getMessage());
                        getView().doRelease(requestData.getData());
                    }
                } else {
                    if (getView() != null) {
                        getView().showLoadFailMsg(requestData.getMessage());
                    }
                }
            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3642, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showLoadFailMsg(errorResponese.toString());
                }
            }
        });
    }


    /**
     * Uploads pictures to Api.POST_UPLOAD_PIC whatever the other requests' URLs are, and reports
     * one joined path string to the view.
     */
    @Override
    public void doPicUploadRequest(Map<String, Object> params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3634, new Class[]{Map.class}, Void.TYPE).isSupported) {
            return;
        }
        // Writes into the caller's own map, so the caller sees the added entry afterwards and any
        // existing "source" value is overwritten with "6".
        params.put("source", "6");
        getModel().doPicUploadRequest(Api.POST_UPLOAD_PIC, params, new DFCallBack<List<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Unlike the MyDFCallBack handlers above, this onStart and the onFinish below do not
            // call super.
            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 3643, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public boolean parseStatus(BaseResponse t) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 3644, new Class[]{BaseResponse.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                return t.getStatus() == 1;
            }

            @Override
            public void onSuccess(List<String> list) {
                if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 3645, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // join the uploaded paths with '|'
                String paths = "";
                // For ["a.jpg", "b.jpg"] the loop builds "a.jpg|b.jpg|", leaving one trailing
                // separator after the last path.
                for (int i = 0; i < list.size(); i++) {
                    paths = paths + list.get(i) + "|";
                }
                // The trailing "|" is cut off, so "a.jpg|b.jpg|" becomes "a.jpg|b.jpg"; an empty
                // list leaves paths as "" and the view still receives onResourceUploadSuccess with
                // that empty string.
                if (paths.length() != 0) {
                    paths = paths.substring(0, paths.length() - 1);
                    if (getView() != null) {
                        getView().onResourceUploadSuccess(paths);
                    }
                } else {
                    if (getView() != null) {
                        getView().onResourceUploadSuccess(paths);
                    }
                }

            }

            @Override
            public void onError(ErrorResponese errorResponese) {
                if (PatchProxy.proxy(new Object[]{errorResponese}, this, changeQuickRedirect, false, 3646, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Upload failures go to showLoadResourceFailMsg with the error's getMessage(),
                    // kept apart from the load and release failures.
                    getView().showLoadResourceFailMsg(errorResponese.getMessage());
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3647, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

        });
    }
}

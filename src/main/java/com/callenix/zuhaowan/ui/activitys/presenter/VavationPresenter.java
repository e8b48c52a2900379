/*
 * Loads a detail record and submits form data through a SplitRedModel, then passes each result to
 * the bound view. Both requests use the same callback shape: a loading indicator is shown when the
 * request starts and hidden when it finishes, status 1 delivers the data, and any other status or
 * a network error shows a message. Every view call is guarded by a null check, so a result that
 * arrives after the view is gone is dropped.
 */
package com.callenix.zuhaowan.ui.activitys.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.VavaLinkBean;
import com.callenix.zuhaowan.bean.VavationBean;
import com.callenix.zuhaowan.ui.activitys.contract.VavationContract;
import com.callenix.zuhaowan.ui.activitys.model.SplitRedModel;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class VavationPresenter extends BasePresenter implements VavationContract.VavationPresenter {

    public VavationPresenter(VavationContract.VavationView view) {
        super(view);
    }

    @Override
    protected IBaseModel createModel() {
        // Delegates to the protected factory so a subclass can supply a different SplitRedModel
        // without overriding createModel itself.
        return createVavationModel();
    }

    protected SplitRedModel createVavationModel() {
        return new SplitRedModel();
    }

    @Override
    public void loadVavationDetail(String data) {
        // With no model, nothing is requested and the view gets no loading or error callback.
        if (getModel() != null) {
            ((SplitRedModel) getModel()).getRedPackets(data, new MyDFCallBack<BaseResponse<VavationBean>>() {
                @Override
                public void onSuccess(BaseResponse<VavationBean> o) {
                    // The raw cast lets the typed response reach handleResult; the payload is
                    // still a VavationBean at runtime.
                    handleResult((BaseResponse) o);
                }

                @Override
                public void onStart(Request request) {
                    // The superclass runs first, then the view shows its loading state for this
                    // request.
                    super.onStart(request);
                    if (getView() != null) {
                        ((VavationContract.VavationView) getView()).showVavationLoading();
                    }
                }

                @Override
                public void onFinish() {
                    // Paired with onStart, so the loading state the view shows is hidden again
                    // here.
                    super.onFinish();
                    if (getView() != null) {
                        ((VavationContract.VavationView) getView()).hideVavationLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Returns true for every response, so the status is judged only in
                    // handleResult.
                    return true;
                }

                public void handleResult(BaseResponse<VavationBean> response) {
                    // Only status 1 counts as success; a response with status 0, for example,
                    // sends its getMessage text to showError instead.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            ((VavationContract.VavationView) getView()).showVavation(response.getData());
                        }
                    } else {
                        if (getView() != null) {
                            ((VavationContract.VavationView) getView()).showError(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // Transport failures show the error object's toString text, not a server
                    // message.
                    if (getView() != null) {
                        ((VavationContract.VavationView) getView()).showError(responese.toString());
                    }
                }
            });
        }
    }

    @Override
    public void submitVavation(HashMap<String, Object> data, String path) {
        // The data map and path are passed to postRedPacket unchanged; as above, a null model
        // means no request at all.
        if (getModel() != null) {
            ((SplitRedModel) getModel()).postRedPacket(data, path, new MyDFCallBack<BaseResponse<VavaLinkBean>>() {
                @Override
                public void onSuccess(BaseResponse<VavaLinkBean> o) {
                    handleResult((BaseResponse) o);
                }

                @Override
                public void onStart(Request request) {
                    super.onStart(request);
                    if (getView() != null) {
                        ((VavationContract.VavationView) getView()).showVavationLoading();
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (getView() != null) {
                        ((VavationContract.VavationView) getView()).hideVavationLoading();
                    }
                }

                @Override
                public boolean parseStatus(BaseResponse response) {
                    // Returns true for every response, leaving the status check to handleResult.
                    return true;
                }

                public void handleResult(BaseResponse<VavaLinkBean> response) {
                    // On status 1 the VavaLinkBean goes to showLink rather than showVavation;
                    // other statuses show the server message.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            ((VavationContract.VavationView) getView()).showLink(response.getData());
                        }
                    } else {
                        if (getView() != null) {
                            ((VavationContract.VavationView) getView()).showError(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    // Same fallback as the detail request: the error's toString text is shown.
                    if (getView() != null) {
                        ((VavationContract.VavationView) getView()).showError(responese.toString());
                    }
                }
            });
        }
    }
}

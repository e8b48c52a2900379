/*
 * Turns three presenter actions into horn requests on HornModel and routes each outcome back to a
 * HornContract.View. Each action builds an anonymous DFCallBack whose hooks map network events
 * onto view calls: onStart and onFinish call stopLoading, parseStatus filters by response status,
 * and onError and rejected statuses go to onActionFailed. onSuccess hands the payload to a helper
 * inside the callback. requestData and submitData both call requestHornList but show the list
 * through different view methods, while refreshData loads a string.
 */
package com.callenix.zuhaowan.ui.adserve.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.zuhaowan.bean.HornBean;
import com.callenix.zuhaowan.ui.adserve.contract.HornContract;
import com.callenix.zuhaowan.ui.adserve.model.HornModel;
import com.lzy.okgo.request.base.Request;

import java.util.List;
import java.util.Map;

/**
 * Drives a HornContract.View through HornModel. Each request is skipped when getModel() returns
 * null, and each view call when getView() returns null.
 */
public class HornPresenter extends BasePresenter implements HornContract.Presenter {

    public HornPresenter(HornContract.View baseView) {
        super(baseView);
    }

    /**
     * Delegates to createHornModel, whose HornModel return type matches the (HornModel) casts
     * applied to getModel() in the request methods; a subclass can override createHornModel to
     * supply its own HornModel.
     */
    @Override
    protected IBaseModel createModel() {
        return createHornModel();
    }

    protected HornModel createHornModel() {
        return new HornModel();
    }

    /**
     * Loads the horn list for the given url and query map. Nothing is sent when there is no model,
     * and the view hears nothing in that case either.
     */
    @Override
    public void requestData(String url, Map<String, Object> map) {
        if (getModel() != null) {
            ((HornModel) getModel()).requestHornList(url, map, new DFCallBack<List<HornBean>>() {
                @Override
                public void onSuccess(List<HornBean> o) {
                    onHornListLoaded(o);
                }

                @Override
                public void onError(ErrorResponese errorMessage) {
                    if (getView() != null) {
                        ((HornContract.View) getView()).onActionFailed(errorMessage.getMessage());
                    }
                }

                // Calls stopLoading, the same view call as onFinish, so the view receives no
                // start-of-load signal from this callback.
                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((HornContract.View) getView()).stopLoading();
                    }
                }

                // Accepts only status 1. For example, status 0 with message m calls
                // onActionFailed(m) and returns false, while status 1 returns true with no view
                // call.
                @Override
                public boolean parseStatus(BaseResponse response) {
                    boolean isContinue = true;
                    if (response.getStatus() != 1) {
                        if (getView() != null) {
                            ((HornContract.View) getView()).onActionFailed(response.getMessage());
                        }
                        isContinue = false;
                    }
                    return isContinue;
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((HornContract.View) getView()).stopLoading();
                    }
                }

                // Declared inside the anonymous class, so only onSuccess above can reach it; the
                // list reference goes to showHornList as received, whether null, empty or full.
                void onHornListLoaded(List<HornBean> list) {
                    if (getView() != null) {
                        ((HornContract.View) getView()).showHornList(list);
                    }
                }
            });
        }
    }

    /**
     * Uses the same requestHornList call and DFCallBack<List<HornBean>> type as requestData; only
     * the success path differs, sending the list to showPurchasedHorns.
     */
    @Override
    public void submitData(String url, Map<String, Object> map) {
        if (getModel() != null) {
            ((HornModel) getModel()).requestHornList(url, map, new DFCallBack<List<HornBean>>() {
                @Override
                public void onSuccess(List<HornBean> o) {
                    onPurchasedHornsLoaded(o);
                }

                @Override
                public void onError(ErrorResponese errorMessage) {
                    if (getView() != null) {
                        ((HornContract.View) getView()).onActionFailed(errorMessage.getMessage());
                    }
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((HornContract.View) getView()).stopLoading();
                    }
                }

                // Same status rule as in requestData: any status but 1 is reported through
                // onActionFailed and yields false.
                @Override
                public boolean parseStatus(BaseResponse response) {
                    boolean isContinue = true;
                    if (response.getStatus() != 1) {
                        if (getView() != null) {
                            ((HornContract.View) getView()).onActionFailed(response.getMessage());
                        }
                        isContinue = false;
                    }
                    return isContinue;
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((HornContract.View) getView()).stopLoading();
                    }
                }

                // Reachable only from this callback's onSuccess; forwards the list to
                // showPurchasedHorns when the view is present.
                void onPurchasedHornsLoaded(List<HornBean> list) {
                    if (getView() != null) {
                        ((HornContract.View) getView()).showPurchasedHorns(list);
                    }
                }
            });
        }
    }

    /**
     * Fetches a single string through requestHornText instead of a list; the callback is typed
     * DFCallBack<String>, so the payload is expected as text.
     */
    @Override
    public void refreshData(String url, Map<String, Object> map) {
        if (getModel() != null) {
            ((HornModel) getModel()).requestHornText(url, map, new DFCallBack<String>() {
                @Override
                public void onSuccess(String o) {
                    onHornTextLoaded(o);
                }

                @Override
                public void onError(ErrorResponese errorMessage) {
                    if (getView() != null) {
                        ((HornContract.View) getView()).onActionFailed(errorMessage.getMessage());
                    }
                }

                @Override
                public void onStart(Request request) {
                    if (getView() != null) {
                        ((HornContract.View) getView()).stopLoading();
                    }
                }

                // The status rule matches the two list requests: only status 1 continues.
                @Override
                public boolean parseStatus(BaseResponse response) {
                    boolean isContinue = true;
                    if (response.getStatus() != 1) {
                        if (getView() != null) {
                            ((HornContract.View) getView()).onActionFailed(response.getMessage());
                        }
                        isContinue = false;
                    }
                    return isContinue;
                }

                @Override
                public void onFinish() {
                    if (getView() != null) {
                        ((HornContract.View) getView()).stopLoading();
                    }
                }

                // The loaded text goes to the view's showError, the only route by which a
                // successful refreshData result reaches the view.
                void onHornTextLoaded(String text) {
                    if (getView() != null) {
                        ((HornContract.View) getView()).showError(text);
                    }
                }
            });
        }
    }
}

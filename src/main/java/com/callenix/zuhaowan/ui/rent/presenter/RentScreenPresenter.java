/*
 * Feeds the rent filter screen with three independent requests: the server list, the filter
 * options and the game list. loadServiceGame and loadFilterArr both go through the model's
 * loadZonegame and differ only in the type their callback expects, while loadGame uses the model's
 * loadGame. In each case a status of 1 hands the data to a matching view method, and any other
 * status or a transport error goes to showLoadFailMsg. No state is shared between the requests,
 * none of them shows progress, and each method first lets a Robust patch take the call through
 * PatchProxy.
 */
package com.callenix.zuhaowan.ui.rent.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.FilterArrBean;
import com.callenix.zuhaowan.bean.GameServiceBean;
import com.callenix.zuhaowan.bean.GameSxBean;
import com.callenix.zuhaowan.ui.rent.contract.RentScreenContract;
import com.callenix.zuhaowan.ui.rent.model.RentScreenModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

/**
 * Presenter for the rent filter screen. It loads the server list, the filter options and the game
 * list. Results go to the view only when a view is attached.
 */
public class RentScreenPresenter extends BasePresenter<RentScreenModel, RentScreenContract.View> implements RentScreenContract.Presenter {
    /**
     * Static Robust hook checked at the top of each method; while no patch is installed every
     * check falls through to the original body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RentScreenPresenter(RentScreenContract.View view) {
        super(view);
    }

    @Override
    public void loadServiceGame(HashMap<String, Object> querys, String url) {
        if (PatchProxy.proxy(new Object[]{querys, url}, this, changeQuickRedirect, false, 10677, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported)
            return;
        // Without a model the request is skipped and the view gets neither data nor an error
        // message.
        if (getModel() != null) {
            // Expects a list of GameServiceBean; loadFilterArr calls this same model method but
            // expects a single FilterArrBean instead.
            getModel().loadZonegame(querys, url, new MyDFCallBack<BaseResponse<List<GameServiceBean>>>() {
                @Override
                public void onStart(Request request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 10683, new Class[]{Request.class}, Void.TYPE).isSupported)
                        return;
                    // Only the MyDFCallBack default runs here; unlike the sale list, no progress
                    // indicator is shown for this request.
                    super.onStart(request);
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10684, new Class[0], Void.TYPE).isSupported)
                        return;
                    super.onFinish();
                }

                @Override
                public void onSuccess(BaseResponse<List<GameServiceBean>> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10685, new Class[]{BaseResponse.class}, Void.TYPE).isSupported)
                        return;
                    // Status 1 means success; any other status shows the server's message text.
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadService(response.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }
                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 10686, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported)
                        return;
                    if (getView() != null) {
                        // Transport errors show the ErrorResponese's toString text.
                        getView().showLoadFailMsg(responese.toString());
                    }
                }
            });
        }
    }

    @Override
    public RentScreenModel createModel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10675, new Class[0], RentScreenModel.class);
        if (proxyResult.isSupported) {
            return (RentScreenModel) proxyResult.result;
        }
        // Unless a patch supplies the model, a new RentScreenModel is returned.
        return new RentScreenModel();
    }

    @Override
    public void loadFilterArr(HashMap<String, Object> querys, String url) {
        if (PatchProxy.proxy(new Object[]{querys, url}, this, changeQuickRedirect, false, 10676, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported)
            return;
        if (getModel() != null) {
            // Same model call as loadServiceGame, but the response body is parsed into one
            // FilterArrBean.
            getModel().loadZonegame(querys, url, new MyDFCallBack<BaseResponse<FilterArrBean>>() {

                @Override
                public void onStart(Request request) {
                    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 10679, new Class[]{Request.class}, Void.TYPE).isSupported)
                        return;
                    super.onStart(request);
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10680, new Class[0], Void.TYPE).isSupported)
                        return;
                    super.onFinish();
                }

                @Override
                public void onSuccess(BaseResponse<FilterArrBean> response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10681, new Class[]{BaseResponse.class}, Void.TYPE).isSupported)
                        return;
                    if (response.getStatus() == 1) {
                        if (getView() != null) {
                            getView().loadFilterArr(response.getData());
                        }
                    } else {
                        if (getView() != null) {
                            getView().showLoadFailMsg(response.getMessage());
                        }
                    }

                }

                @Override
                public void onError(ErrorResponese responese) {
                    if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 10682, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported)
                        return;
                    if (getView() != null) {
                        getView().showLoadFailMsg(responese.toString());
                    }
                }
            });
        }
    }

    @Override
    public void loadGame(HashMap<String, Object> querys, String url) {
        if (PatchProxy.proxy(new Object[]{querys, url}, this, changeQuickRedirect, false, 10678, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported)
            return;
        // No onStart or onFinish overrides, so only the MyDFCallBack defaults run around this
        // request.
        getModel().loadGame(querys, url, new MyDFCallBack<BaseResponse<List<GameSxBean>>>() {

            @Override
            public void onSuccess(BaseResponse<List<GameSxBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 10687, new Class[]{BaseResponse.class}, Void.TYPE).isSupported)
                    return;
                // A detached view ends the handling here, covering both the success and the
                // failure branch below.
                if (getView() == null) {
                    return;
                }
                if (response.getStatus() == 1) {
                    getView().loadGameSuccess(response.getData());
                } else {
                    getView().showLoadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 10688, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported)
                    return;
                if (getView() != null) {
                    getView().showLoadFailMsg(responese.toString());
                }
            }
        });
    }
}

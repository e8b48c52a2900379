/*
 * Turns five detail-screen actions (loading game data, praise, delete, sub and collect) into
 * requests on GameDatailModel and sends each request's result back to GameDetailContract.View.
 * Every public method first gives the Robust hot-patch library a chance to run a patched body
 * instead. It then passes the caller's params and id to the model along with an anonymous
 * MyDFCallBack. That callback shows progress in onStart and hides it in onFinish. In onSuccess it
 * picks the view's success method when status equals 1, and loadFailMsg otherwise. Since getView()
 * can return null, every view call in the callbacks is guarded by a null check.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.NewGameDetailBean;
import com.callenix.zuhaowan.ui.newgame.contract.GameDetailContract;
import com.callenix.zuhaowan.ui.newgame.model.GameDatailModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * The generic arguments fix getModel() to GameDatailModel and getView() to the contract view, so
 * the calls below need no casts.
 */
public class GameDetailPresenter extends BasePresenter<GameDatailModel, GameDetailContract.View> implements GameDetailContract.Presenter {
    /**
     * Robust sets this hook when a patch for this class is loaded. While it stays null, every
     * PatchProxy.proxy check in this class reports unsupported and the normal method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view is handed straight to BasePresenter. Nothing else is stored here.
     */
    public GameDetailPresenter(GameDetailContract.View baseView) {
        super(baseView);
    }

    @Override
    public GameDatailModel createModel() {
        // Robust gate: when a patch covers this method, the patched result is cast and returned in
        // place of the code below.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8282, new Class[0], GameDatailModel.class);
        if (result.isSupported) {
            return (GameDatailModel) result.result;
        }
        // This builds a new model on each call. Nothing in this class caches it.
        return new GameDatailModel();
    }

    /**
     * 获取游戏数据
     */
    @Override
    public void loadNGameData(HashMap<String,Object> params,String id) {
        // When a patch has handled the call, returning here skips the model request entirely, so
        // no callback below fires.
        if (PatchProxy.proxy(new Object[]{params, id}, this, changeQuickRedirect, false, 8283, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each anonymous callback declares its own static changeQuickRedirect, so patches can
        // target its four lifecycle methods separately from the outer presenter.
        getModel().loadGameData(params,id,new MyDFCallBack<BaseResponse<NewGameDetailBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse result) {
                // This returns true for every response without looking at it. Success or failure
                // is decided from getStatus() inside onSuccess instead.
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8288, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The view may be null by the time the request starts, so progress is shown only
                // when one exists.
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8289, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // This pairs with onStart so the progress indicator shown there is taken down,
                // whichever of onSuccess or onError ran.
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<NewGameDetailBean> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8290, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // Only a status of exactly 1 counts as success. For example, status 1 passes
                // getData() to loadGameData, while status 0 or 2 passes getMessage() to
                // loadFailMsg.
                if (data.getStatus() == 1) {
                    getView().loadGameData(data.getData());
                } else {
                    getView().loadFailMsg(data.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese res) {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 8291, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    // Transport-level errors reach the same loadFailMsg as server failures. The
                    // text shown is whatever res.toString() produces.
                    getView().loadFailMsg(res.toString());
                }
            }
        });
    }

    @Override
    public void loadPraise(HashMap<String, Object> params,String id) {
        if (PatchProxy.proxy(new Object[]{params, id}, this, changeQuickRedirect, false, 8284, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Unlike the game-data request, the payload here is a String. The view only ever receives
        // the response message, never getData().
        getModel().loadPraise(params,id,new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse result) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8292, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8293, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8294, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                if (data.getStatus() == 1) {
                    // On status 1, the server's message text is forwarded to doPraiseSuccess for
                    // display.
                    getView().doPraiseSuccess(data.getMessage());
                } else {
                    getView().loadFailMsg(data.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese res) {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 8295, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                // This early return has the same effect as the null guard used in the game-data
                // error handler.
                if (getView() == null) {
                    return;
                }
                getView().loadFailMsg(res.toString());
            }
        });
    }

    @Override
    public void loadDel(HashMap<String, Object> params,String id) {
        if (PatchProxy.proxy(new Object[]{params, id}, this, changeQuickRedirect, false, 8285, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request goes through the model's loadPraise, the same model call that loadPraise
        // above makes. This presenter method differs from it only in routing a status-1 response
        // to doDelSuccess.
        getModel().loadPraise(params,id,new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse result) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8296, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8297, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8298, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                if (data.getStatus() == 1) {
                    // On status 1, the message goes to doDelSuccess. Any other status falls
                    // through to loadFailMsg, exactly as in the other handlers.
                    getView().doDelSuccess(data.getMessage());
                } else {
                    getView().loadFailMsg(data.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese res) {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 8299, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // A failed request reports res.toString() through loadFailMsg, just as the other
                // actions do.
                getView().loadFailMsg(res.toString());
            }
        });
    }

    @Override
    public void loadSub(HashMap<String, Object> params,String id) {
        if (PatchProxy.proxy(new Object[]{params, id}, this, changeQuickRedirect, false, 8286, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request goes through the model's loadSub. The callback mirrors the praise callback
        // except for the success target.
        getModel().loadSub(params,id,new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse result) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8300, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8301, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8302, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                if (data.getStatus() == 1) {
                    // On status 1, the message is forwarded to doSubSuccess.
                    getView().doSubSuccess(data.getMessage());
                } else {
                    getView().loadFailMsg(data.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese res) {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 8303, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                getView().loadFailMsg(res.toString());
            }
        });
    }

    @Override
    public void loadCollect(HashMap<String, Object> params,String id) {
        if (PatchProxy.proxy(new Object[]{params, id}, this, changeQuickRedirect, false, 8287, new Class[]{HashMap.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The request goes through the model's loadCollect. The progress and failure handling
        // match the other four actions.
        getModel().loadCollect(params,id,new MyDFCallBack<BaseResponse<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean parseStatus(BaseResponse result) {
                return true;
            }

            @Override
            public void onStart(Request request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8304, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().showProgress();
                }
            }

            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8305, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (getView() != null) {
                    getView().hideProgress();
                }
            }

            @Override
            public void onSuccess(BaseResponse<String> data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8306, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                if (data.getStatus() == 1) {
                    // On status 1, the server message is handed to doCollect. Unlike the other
                    // success callbacks, this one has no Success suffix.
                    getView().doCollect(data.getMessage());
                } else {
                    getView().loadFailMsg(data.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese res) {
                if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 8307, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (getView() == null) {
                    return;
                }
                // This is the last error route. With no view attached, the failure is dropped
                // silently, since nothing here logs or retries it.
                getView().loadFailMsg(res.toString());
            }
        });
    }


}

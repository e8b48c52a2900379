/*
 * Drives a sub-game list screen by passing a parameter map and sub-URL to TagsForGameModel and
 * turning each request's lifecycle into view calls. Each of the three request methods attaches its
 * own callback. That callback shows progress on start, hides it on finish and sends a status-1
 * response to one view method: first load, next page or refresh. Any other status, and any
 * transport error, goes to loadFailMsg. Every method first lets the patch proxy handle the call,
 * and returns early if it does.
 */
package com.callenix.zuhaowan.ui.newgame.presenter;

import com.callenix.library.base.BasePresenter;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.bean.MySubGameBean;
import com.callenix.zuhaowan.ui.newgame.contract.MySubGameContract;
import com.callenix.zuhaowan.ui.newgame.model.TagsForGameModel;
import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class MySubGamePresenter extends BasePresenter<TagsForGameModel, MySubGameContract.View>
        implements MySubGameContract.Presenter {
    @Override
    public void loadgame(HashMap<String, Object> map, String subUrl) {
        // If a patch held in changeQuickRedirect supports this call, the patched code has already
        // run with map and subUrl and the request below is skipped; otherwise isSupported is false
        // and the normal path continues.
        if (PatchProxy.proxy(new Object[]{map,subUrl}, this, changeQuickRedirect, false, 8356, new Class[]{HashMap.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The map and subUrl reach the model exactly as given: this presenter adds no keys and
        // checks nothing, so an empty or null map is not caught here.
        getModel().loadGame(map, subUrl, new MyDFCallBack<BaseResponse<MySubGameBean>>() {
            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8360, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Undoes the showProgress that onStart made for this same request.
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<MySubGameBean>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8359, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<MySubGameBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8361, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only status 1 counts as success: with status 1 getData() goes to loadgameData,
                // while 0, -1 or any other value shows the server message through loadFailMsg and
                // the data is dropped.
                if (response.getStatus() == 1) {
                    getView().loadgameData(response.getData());
                } else {
                    getView().loadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8362, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A transport failure reaches the view as the text of responese.toString(),
                // through the same loadFailMsg call used for a rejected status.
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                // Returns true for every response without reading it, so the only status decision
                // in this class is the getStatus() check in onSuccess.
                return true;
            }
        });
    }

    @Override
    public void loadgameMore(HashMap<String, Object> map, String subUrl) {
        if (PatchProxy.proxy(new Object[]{map,subUrl}, this, changeQuickRedirect, false, 8357, new Class[]{HashMap.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same flow as loadgame but through the model's loadGameMore, and a status-1 page goes to
        // the view's loadgameMore instead of loadgameData, so the view can tell a next page from a
        // first load.
        getModel().loadGameMore(map, subUrl, new MyDFCallBack<BaseResponse<MySubGameBean>>() {
            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8364, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<MySubGameBean>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8363, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<MySubGameBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8365, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (response.getStatus() == 1) {
                    getView().loadgameMore(response.getData());
                } else {
                    getView().loadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8366, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    @Override
    public void loadgameResresh(HashMap<String, Object> map, String subUrl) {
        if (PatchProxy.proxy(new Object[]{map,subUrl}, this, changeQuickRedirect, false, 8358, new Class[]{HashMap.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same flow again through loadGameRefresh, with success going to loadgameRefresh; failures
        // from all three methods share loadFailMsg, so that call alone does not say which request
        // failed.
        getModel().loadGameRefresh(map, subUrl, new MyDFCallBack<BaseResponse<MySubGameBean>>() {
            @Override
            public void onFinish() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8368, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                getView().hideProgress();
            }

            @Override
            public void onStart(Request<BaseResponse<MySubGameBean>, ? extends Request> request) {
                if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 8367, new Class[]{Request.class}, Void.TYPE).isSupported) {
                    return;
                }
                getView().showProgress();
            }

            @Override
            public void onSuccess(BaseResponse<MySubGameBean> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 8369, new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (response.getStatus() == 1) {
                    getView().loadgameRefresh(response.getData());
                } else {
                    getView().loadFailMsg(response.getMessage());
                }
            }

            @Override
            public void onError(ErrorResponese responese) {
                if (PatchProxy.proxy(new Object[]{responese}, this, changeQuickRedirect, false, 8370, new Class[]{ErrorResponese.class}, Void.TYPE).isSupported) {
                    return;
                }
                getView().loadFailMsg(responese.toString());
            }

            @Override
            public boolean parseStatus(BaseResponse response) {
                return true;
            }
        });
    }

    /**
     * Static, so one value is shared by every instance and read by every PatchProxy.proxy call in
     * this class; Java leaves it null unless something assigns it.
     */
    static public ChangeQuickRedirect changeQuickRedirect;
    public MySubGamePresenter(MySubGameContract.View view) {
        // The view is handed to BasePresenter; this class keeps no fields of its own apart from
        // the static changeQuickRedirect.
        super(view);
    }

    @Override
    public TagsForGameModel createModel() {
        // A patch can supply the model: when it supports this call, its result is cast to
        // TagsForGameModel and returned in place of a new one.
        PatchProxyResult patchProxyResult= PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8355, new Class[0], TagsForGameModel.class);
        if(patchProxyResult.isSupported){
            return (TagsForGameModel) patchProxyResult.result;
        }
        // Without a patch every call builds a fresh TagsForGameModel, so two calls give two
        // separate models.
        return new TagsForGameModel();
    }
}

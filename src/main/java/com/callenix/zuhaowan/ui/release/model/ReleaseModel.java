/*
 * Sends the release page's requests through DFHttp: the game list, hot games and template list as
 * GET, and template deletion as POST. Two overloads fix the endpoint from Api, copy a String map,
 * and wrap an OnLoadDataListener in GameListCallBack. That callback checks the status and hands
 * the list to onSuccess or onHotSuccess, depending on which overload created it. The only shared
 * state is the static Robust redirect field.
 */
package com.callenix.zuhaowan.ui.release.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.GameBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void loadData(String url, Map<String, Object> map, DFCallBack callback) {
        // If an installed Robust patch supports id 9801, the patch handles the call and no GET is
        // sent; each method here has its own id.
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9801,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url,this,map,callback);
    }

    public void loadHotData(String url, Map<String, Object> map, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9802,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url,this,map,callback);
    }

    public void loadTemplateList(String url, Map<String, Object> map, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9803,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url,this,map,callback);
    }

    public void loadDelTemplate(String url, Map<String, Object> map, DFCallBack callback) {
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9804,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        // Deletion is the one POST in this model; the other requests use GET.
        DFHttp.getInstance().post(url,this,map,callback);
    }

    /**
     * Listener of the older release screen (ReleasePressenter): the game list, the hot games, or a
     * failure of either.
     */
    public interface OnLoadDataListener {
        void onSuccess(List<GameBean> list);

        void onHotSuccess(List<GameBean> list);

        void onFailure(String msg, Exception e);
    }

    /**
     * Loads the whole game list (Api.GET_GAME_LIST) for the older release screen.
     */
    public void loadData(Map<String, String> params, final OnLoadDataListener listener) {
        // hot=false routes the list to onSuccess; the HashMap copy turns the String map into the
        // Object map that the url-taking overload expects.
        loadData(Api.GET_GAME_LIST, new HashMap<String, Object>(params), new GameListCallBack(listener, false));
    }

    /**
     * Loads the hot games of the release page (Api.POST_ACCOUNT_HOT_GAME) for the older release
     * screen.
     */
    public void loadHotData(Map<String, String> params, final OnLoadDataListener listener) {
        // hot=true makes GameListCallBack call onHotSuccess instead, while failures still go to
        // the shared onFailure.
        loadHotData(Api.POST_ACCOUNT_HOT_GAME, new HashMap<String, Object>(params), new GameListCallBack(listener, true));
    }

    /**
     * Static, so it holds no reference to the model; a new instance is made for each request and
     * adapts MyDFCallBack results to the listener.
     */
    private static class GameListCallBack extends MyDFCallBack<List<GameBean>> {
        private final OnLoadDataListener listener;
        private final boolean hot;

        GameListCallBack(OnLoadDataListener listener, boolean hot) {
            this.listener = listener;
            this.hot = hot;
        }

        @Override
        public boolean parseStatus(BaseResponse<List<GameBean>> response) {
            // Status 1 is the only success value; e.g. status 0 calls onFailure with the server
            // message and returns false.
            if (response.getStatus() != 1) {
                listener.onFailure(response.getMessage(), null);
                return false;
            }
            return true;
        }

        @Override
        public void onSuccess(List<GameBean> list) {
            if (hot) {
                listener.onHotSuccess(list);
            } else {
                listener.onSuccess(list);
            }
        }

        @Override
        public void onError(ErrorResponese error) {
            // Both failure paths pass a null Exception, so listeners have only the message to tell
            // causes apart.
            listener.onFailure(error.getMessage(), null);
        }
    }
}

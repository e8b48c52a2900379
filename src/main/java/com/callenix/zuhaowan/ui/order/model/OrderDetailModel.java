/*
 * Issues the order-detail screen's network calls: every method hands its endpoint, optional form
 * values and callback to the shared DFHttp instance and returns nothing, so each result reaches
 * only the callback. Most calls are POSTs, while the message count, liked-games and group-info
 * calls use GET, and group info sends no parameters. Each method first lets a registered Robust
 * hot patch take over the call, and when one does, no request goes out.
 */
package com.callenix.zuhaowan.ui.order.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class OrderDetailModel extends BaseModel {
    /**
     * Robust redirect shared by all instances; every PatchProxy check in this class consults it
     * before the method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 订单详情
     *
     * @param params
     * @param dfCallBack
     */
    public void loadOrderDetailData(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        // Returning here means a patch handled the call, so the POST below is skipped and this
        // method gives the callback nothing.
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8651, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    /**
     * Same POST as loadOrderDetailData; what is fetched depends only on the url and params the
     * caller passes.
     */
    public void loadAutoLoginGameData(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8652, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    //一键自动登录 提交
    public void loadPostGameTools(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8653, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    //自动登录 帮助
    public void loadAutologinHelp(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8654, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    /**
     * 取消订单
     *
     * @param params
     * @param dfCallBack
     */
    public void loadOrderCancel(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8655, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    /**
     * 自动登录
     *
     * @param params
     * @param dfCallBack
     */
    public void downloadAutologin(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        // Sends a POST like the other methods; no file handling happens in this method.
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8656, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    /**
     * 消息数量
     *
     * @param params
     * @param dfCallBack
     */
    public void loadMessageNumber(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        // GET rather than POST, so params go to DFHttp's get overload, and how they are encoded is
        // up to that method.
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8657, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, params, dfCallBack);
    }

    /**
     * 申诉取消
     *
     * @param params
     * @param dfCallBack
     */
    public void loadCancelComplain(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        // Also a plain POST, and the callback is the only place its outcome can be seen.
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8658, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    /**
     * 喜欢的游戏
     *
     * @param params
     * @param dfCallBack
     */
    public void loadLikeData(String url, Map<String, Object> params, DFCallBack dfCallBack) {
        // url comes first here, unlike the params-first methods around it, and the request is a
        // GET.
        if (PatchProxy.proxy(new Object[]{url, params, dfCallBack}, this, changeQuickRedirect, false, 8659, new Class[]{String.class, Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, params, dfCallBack);
    }

    /**
     * 群
     *
     * @param url
     * @param dfCallBack
     */
    public void loadQQGroupinfo(String url, DFCallBack dfCallBack) {
        // The only method without a params map; it calls the two-argument get overload with just
        // url and callback.
        if (PatchProxy.proxy(new Object[]{url, dfCallBack}, this, changeQuickRedirect, false, 8660, new Class[]{String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, dfCallBack);
    }

    /**
     * 自动登录
     *
     * @param params
     * @param dfCallBack
     */
    public void loadReplaceToken(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        // Same POST body as loadReplaceToken in OrderTsModel, but the two models keep separate
        // copies, so a change to one does not reach the other.
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8661, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    /**
     * 检测账号是否修复被申诉
     *
     * @param params
     * @param dfCallBack
     */
    public void loadCheckRepair(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        // Same shape as loadCheckRepair in OrderTsModel: it posts to whatever url the caller
        // gives.
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8662, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }
}

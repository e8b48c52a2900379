/*
 * Sends this model's requests through the network layer. Most methods POST to a caller-supplied
 * url through the shared DFHttp instance, while uploadImages always posts to Api.POST_UPLOAD_PIC
 * through BaseModel's inherited post helper. Outcomes reach only the callback passed in, and each
 * method first lets a Robust hot patch take over the call.
 */
package com.callenix.zuhaowan.ui.order.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.zuhaowan.Api;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class OrderTsModel extends BaseModel {
    /**
     * Robust redirect shared by every instance; each PatchProxy check below reads it before the
     * method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public void loadOrderTsData(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8669, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    public void getTsType(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8668, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }


    /**
     * 上传图片
     * @param params
     * @param dfCallBack
     */
    public void uploadImages(Map<String, Object> params, DFCallBack dfCallBack) {
        // Takes no url: the endpoint is fixed, and the request goes through the inherited post
        // rather than DFHttp directly, so any handling BaseModel adds there applies only to this
        // call.
        if (PatchProxy.proxy(new Object[]{params, dfCallBack}, this, changeQuickRedirect, false, 8670, new Class[]{Map.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        post(Api.POST_UPLOAD_PIC, params, dfCallBack);
    }

    /**
     * 自动登录
     * @param params
     * @param dfCallBack
     */
    public void loadReplaceToken(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        // Same POST as OrderDetailModel.loadReplaceToken; changing one leaves the other as it is.
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8671, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    public void loadCheckRepair(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        if (PatchProxy.proxy(new Object[]{params, url, dfCallBack}, this, changeQuickRedirect, false, 8672, new Class[]{Map.class, String.class, DFCallBack.class}, Void.TYPE).isSupported) {
            return;
        }
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }
}

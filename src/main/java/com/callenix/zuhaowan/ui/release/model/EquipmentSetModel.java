/*
 * Fetches equipment lists with GET requests through DFHttp. The url-taking loadData is the basic
 * call. The overload with a String map and an OnLoadDataListener fixes the endpoint from Api and
 * adapts MyDFCallBack results into the listener's success and failure calls, so those callers
 * never handle BaseResponse.
 */
package com.callenix.zuhaowan.ui.release.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.BaseResponse;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.bean.EquipmentSetBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EquipmentSetModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void loadData(String url, Map<String, Object> map, DFCallBack callback) {
        // When a Robust patch supports id 9799, the patch runs instead and no GET is sent.
        if (PatchProxy.proxy(new Object[]{url, map, callback}, this, changeQuickRedirect, false, 9799,
                new Class[]{String.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        DFHttp.getInstance().get(url, this, map, callback);
    }

    /**
     * Listener of the older equipment screens (EquipmentSetPressenter).
     */
    public interface OnLoadDataListener {
        void onSuccess(List<EquipmentSetBean> list);

        void onFailure(String msg, Exception e);
    }

    /**
     * Loads the equipment of a game (Api.POST_GET_EQUIPMENT_BYGAMEID) for the older screens.
     */
    public void loadData(Map<String, String> params, final OnLoadDataListener listener) {
        // The String map is copied into a new HashMap<String, Object> because Map<String, String>
        // is not a Map<String, Object> in Java generics; the caller's map is left untouched, and a
        // null params throws NullPointerException in the HashMap constructor.
        loadData(Api.POST_GET_EQUIPMENT_BYGAMEID, new HashMap<String, Object>(params), new MyDFCallBack<List<EquipmentSetBean>>() {
            @Override
            public boolean parseStatus(BaseResponse<List<EquipmentSetBean>> response) {
                // Only status 1 counts as success; any other value, e.g. 0, passes the server
                // message to onFailure and returns false.
                if (response.getStatus() != 1) {
                    listener.onFailure(response.getMessage(), null);
                    return false;
                }
                return true;
            }

            @Override
            public void onSuccess(List<EquipmentSetBean> list) {
                listener.onSuccess(list);
            }

            @Override
            public void onError(ErrorResponese error) {
                // Errors reported by MyDFCallBack and a bad status both end in onFailure with a
                // null Exception, so the listener can tell them apart only by the message.
                listener.onFailure(error.getMessage(), null);
            }
        });
    }
}

/*
 * Sends user requests via DFHttp.getInstance(), forwarding the url, parameter map and callback and
 * passing the model itself. Three methods issue the same GET and differ only in name or argument
 * order; postUserMoney alone sends a POST.
 */
package com.callenix.zuhaowan.ui.adserve.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class UserModel extends BaseModel {

    public void requestUserInfo(String url, Map<String, Object> map, final DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }

    public void requestUserStatus(String url, Map<String, Object> map, final DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }

    /**
     * Takes the map before the url, the reverse of its siblings.
     */
    public void requestUserMap(Map<String, Object> map, String url, final DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }

    public void postUserMoney(String url, Map<String, Object> map, final DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}

/*
 * Mixes transports: getCommUser hands its params map to DFHttp's get, while loadPjData posts it.
 * Both return nothing and reply only through callBack.
 */
package com.callenix.zuhaowan.ui.mydl.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class DlPjModel extends BaseModel {
    public void getCommUser(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, params, callBack);
    }

    public void loadPjData(Map<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }

}

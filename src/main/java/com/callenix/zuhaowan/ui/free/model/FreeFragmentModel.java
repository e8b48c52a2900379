/*
 * Two request methods with identical bodies. Each posts key, this model, params and callback
 * through DFHttp, so the only difference is the key and params the caller supplies.
 */
package com.callenix.zuhaowan.ui.free.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class FreeFragmentModel extends BaseModel {
    public void loadTopData(HashMap<String, Object> param, String api_key, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, param, callBack);
    }

    public void loadGameAccount(HashMap<String, Object> param, String api_key, DFCallBack callBack) {
        DFHttp.getInstance().post(api_key, this, param, callBack);
    }
}

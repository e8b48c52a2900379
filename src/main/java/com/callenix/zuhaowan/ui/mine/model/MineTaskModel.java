/*
 * Forwards task requests as one POST through DFHttp.getInstance(), passing the model, the params
 * and the caller's callback.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MineTaskModel extends BaseModel {

    public void postTask(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);
    }
}

/*
 * Sends one GET request through the shared DFHttp instance, handing over the URL, the parameters,
 * itself and the callback that receives the reply.
 */
package com.callenix.zuhaowan.ui.search.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class UpdateInfoModel extends BaseModel {

    public void fetchUpdateInfo(String url, Map<String,Object> params, DFCallBack dfCallBack){
        DFHttp.getInstance().get(url, this, params, dfCallBack);
    }

}

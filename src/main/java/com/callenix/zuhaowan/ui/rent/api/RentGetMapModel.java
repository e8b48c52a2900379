/*
 * Wraps a single GET call to the shared DFHttp instance for the rent screens.
 */
package com.callenix.zuhaowan.ui.rent.api;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RentGetMapModel extends BaseModel {
    public void getMap(Map<String, Object> params, String url, DFCallBack dFCallBack) {
        // The params come first here, but DFHttp takes the URL first, so the arguments are
        // reordered.
        DFHttp.getInstance().get(url,this,params,dFCallBack);
    }
}

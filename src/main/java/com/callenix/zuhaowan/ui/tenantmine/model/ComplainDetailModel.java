/*
 * Fetches one complaint's detail by posting the map to the given URL via DFHttp, passing itself
 * along, and the callback receives the result.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ComplainDetailModel extends BaseModel {
    public void loadComplainDetail(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}

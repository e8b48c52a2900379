/*
 * Loads the info list by posting the map to the given URL through DFHttp, and the result comes
 * back only through the callback.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class CollectInfoModel extends BaseModel {
    public void loadInfoList(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}

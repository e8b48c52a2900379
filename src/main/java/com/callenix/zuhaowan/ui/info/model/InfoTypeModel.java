/*
 * Fetches info types with one HTTP GET through DFHttp.getInstance(), sending the query map and
 * handing the reply to the callback.
 */
package com.callenix.zuhaowan.ui.info.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class InfoTypeModel extends BaseModel {

    public void loadData(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }
}

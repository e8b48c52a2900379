/*
 * Loads, saves or resets options. Each method posts the map to the given URL through
 * DFHttp.getInstance(), passing itself, with identical bodies, so only the caller's URL and map
 * distinguish the three requests.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class SelectionModel extends BaseModel {
    public void loadOptions(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    public void saveOption(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
    public void resetOption(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}

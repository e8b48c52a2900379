/*
 * Loads the game list by handing the URL, itself, the map and the callback to DFHttp's post, and
 * returns nothing.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class CollectGameModel extends BaseModel {
    public void loadGameList(Map<String, Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}

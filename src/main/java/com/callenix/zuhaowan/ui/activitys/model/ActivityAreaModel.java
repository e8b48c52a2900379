/*
 * Issues the activity-area GET through the DFHttp singleton, passing itself with the URL, map and
 * result callback.
 */
package com.callenix.zuhaowan.ui.activitys.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class ActivityAreaModel extends BaseModel {
    public void loadAreaData(String url, HashMap<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }
}

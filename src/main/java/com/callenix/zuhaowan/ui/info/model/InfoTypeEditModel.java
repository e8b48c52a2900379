/*
 * Sends both info-type editor requests, loading the type list and applying a change, each as the
 * same HTTP GET through DFHttp.getInstance() with the reply going to the callback.
 */
package com.callenix.zuhaowan.ui.info.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class InfoTypeEditModel extends BaseModel {

    public void loadTypeData(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }

    public void operationInfoType(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, map, callBack);
    }
}

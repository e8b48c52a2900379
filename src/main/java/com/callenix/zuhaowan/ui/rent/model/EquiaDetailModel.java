/*
 * Issues one POST request for detail data through the shared DFHttp instance and hands the reply
 * to the caller's callback.
 */
package com.callenix.zuhaowan.ui.rent.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class EquiaDetailModel extends BaseModel {

    public void loadDesc(String url, HashMap<String, Object> params, DFCallBack callBack) {

        DFHttp.getInstance().post(url, EquiaDetailModel.this, params, callBack);

    }
}

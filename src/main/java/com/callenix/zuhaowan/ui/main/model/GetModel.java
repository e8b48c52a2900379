/*
 * Although the method is called getDetail, it issues a POST that sends the order map as parameters
 * to the given URL through DFHttp.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class GetModel extends BaseModel {


    public void getDetail(Map<String, Object> orderinfo, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, orderinfo, callBack);
    }
}

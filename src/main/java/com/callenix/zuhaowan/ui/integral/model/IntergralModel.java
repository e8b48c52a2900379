/*
 * Posts integral detail parameters through DFHttp; callers pass the map before the URL, as
 * IntegralDeailContract's presenter does.
 */
package com.callenix.zuhaowan.ui.integral.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class IntergralModel extends BaseModel {
    public void getIntegralData(Map<String,Object> map,String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}

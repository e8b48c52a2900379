/*
 * Fetches settings with a GET through DFHttp.getInstance(). Note the params-then-url argument
 * order, which is the reverse of the DFHttp call it makes.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MineSettingsModel extends BaseModel {

    public void getSettings(Map<String, Object> params, String url,DFCallBack callBack) {
        DFHttp.getInstance().get(url,this,params,callBack);
    }
}

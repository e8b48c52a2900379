/*
 * Sends one POST through DFHttp to change a binding switch, passing this model and the callback.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

/**
 * 微信绑定
 */

public class SwitchModel extends BaseModel {


    public void doChangeSwitch(String url, Map<String, Object> params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params,callBack);
    }

}

/*
 * Sends both zone and server lookups as GET requests through the DFHttp singleton, passing this
 * model with the url, parameters and callback unchanged.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ScreenModel extends BaseModel {

    public void loadZonegame(Map<String, Object> parmas, String url, DFCallBack callBack) {

        DFHttp.getInstance().get(url, this, parmas, callBack);
    }

    public void loadServicegame(Map<String, Object> parmas, String url, DFCallBack callBack) {

        DFHttp.getInstance().get(url, this, parmas, callBack);
    }

}

/*
 * Fetches the hot game list with a GET through the shared DFHttp instance and passes the reply to
 * the caller's callback.
 */
package com.callenix.zuhaowan.ui.rent.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class RentHotGameModel extends BaseModel {

    public void loadHotGame(String url, Map<String, Object> map, DFCallBack callBack) {

        DFHttp.getInstance().get(url, RentHotGameModel.this, map, callBack);
    }
}

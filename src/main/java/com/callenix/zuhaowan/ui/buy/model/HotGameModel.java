/*
 * Sends the hot-games list request as a POST through the shared DFHttp instance, passing this
 * model along with the URL, parameters and callback.
 */
package com.callenix.zuhaowan.ui.buy.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class HotGameModel extends BaseModel {
    public void postHotGames(String url, HashMap<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}

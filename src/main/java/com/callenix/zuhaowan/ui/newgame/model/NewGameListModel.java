/*
 * Posts a game-list request through the DFHttp instance, passing this model as well, and delivers
 * the result only through the supplied DFCallBack.
 */
package com.callenix.zuhaowan.ui.newgame.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class NewGameListModel extends BaseModel {
    public void postGameList(HashMap<String, Object> params, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params, callBack);
    }
}

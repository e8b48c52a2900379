/*
 * Sends each new-game request as a POST through the shared DFHttp instance, with isGame as the
 * endpoint, the model itself as the second argument, and the caller's params and callback. Every
 * method has the same body and takes a HashMap, so a caller holding only a Map must copy it into
 * one first.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class NewGameModel extends BaseModel {
    public void loadNGameData(HashMap<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }

    public void loadNGameDataMore(HashMap<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }

    //新游记录刷新
    public void loadNGameDataRefresh(HashMap<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }

    //预约中心
    public void loadNGameSub(HashMap<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }


    public void loadNGameList(HashMap<String, Object> params, String isGame, DFCallBack callBack) {
        DFHttp.getInstance().post(isGame, this, params, callBack);
    }

}

/*
 * Issues the game-details request as a GET through the DFHttp singleton, passing the url,
 * parameters, the model itself and the callback unchanged.
 */
package com.callenix.zuhaowan.ui.release.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class GameInfoModel extends BaseModel {

    public void getGameInfo(String url, Map<String,Object> params, DFCallBack dfCallBack)
    {
        DFHttp.getInstance().get(url,this,params,dfCallBack);
    }

}

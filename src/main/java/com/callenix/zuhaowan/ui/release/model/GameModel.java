/*
 * Sends the game picker's requests through the DFHttp singleton: three GET methods and one POST,
 * each forwarding the url, parameters, the model itself and the callback unchanged.
 */
package com.callenix.zuhaowan.ui.release.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class GameModel extends BaseModel {

    public void getGames(String url, Map<String,Object> params, DFCallBack dfCallBack)
    {
        DFHttp.getInstance().get(url,this,params,dfCallBack);
    }
    public void getGameZones(String url, Map<String,Object> params, DFCallBack dfCallBack)
    {
        DFHttp.getInstance().get(url,this,params,dfCallBack);
    }
    public void getModels(String url, Map<String,Object> params, DFCallBack dfCallBack)
    {
        DFHttp.getInstance().get(url,this,params,dfCallBack);
    }
    /**
     * The only method here that uses POST.
     */
    public void postGameList(String url, Map<String,Object> params, DFCallBack dfCallBack)
    {
        DFHttp.getInstance().post(url,this,params,dfCallBack);
    }
}

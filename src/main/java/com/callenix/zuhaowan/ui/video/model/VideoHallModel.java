/*
 * Sends the video hall game-info request as an HTTP GET through the shared DFHttp instance,
 * passing the caller's callback along.
 */
package com.callenix.zuhaowan.ui.video.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class VideoHallModel extends BaseModel {

    public void getGameInfos(String url, Map<String,Object> map, DFCallBack callBack){
        DFHttp.getInstance().get(url,this,map,callBack);
    }
}

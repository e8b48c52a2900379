/*
 * Wraps the video player's network calls on the shared DFHttp instance, passing the model itself
 * and the caller's callback with each request; loading and liking use GET, while collecting,
 * counting and the generic post use POST.
 */
package com.callenix.zuhaowan.ui.video.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayerModel extends BaseModel {

    public void doLoadData(String url, HashMap<String, Object> map, DFCallBack callBack){
        DFHttp.getInstance().get(url,this,map,callBack);
    }

    /**
     * Unlike doLoadData, this and every method below take the parameter map before the URL.
     */
    public void doCollect(Map<String,Object> map, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,map,callBack);
    }

    public void doSupport(Map<String,Object> map, String url, DFCallBack callBack){
        DFHttp.getInstance().get(url,this,map,callBack);
    }

    public void post(Map<String,Object> map, String url, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,map,callBack);
    }

    public void doCountVideo(Map<String,Object> map, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,map,callBack);
    }
}

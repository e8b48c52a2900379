/*
 * Sends the video zone list request as an HTTP GET through the shared DFHttp instance, passing the
 * caller's callback along.
 */
package com.callenix.zuhaowan.ui.video.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class VideoZoneListModel extends BaseModel {

    public void doLoadData(String url, HashMap<String,Object> map, DFCallBack callBack){
        DFHttp.getInstance().get(url,this,map,callBack);
    }
}

/*
 * Issues a single GET for area data through the shared DFHttp instance. It passes the model itself
 * along with the URL and options, and the result reaches the caller only through the supplied
 * callback.
 */
package com.callenix.zuhaowan.ui.activitys.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

public class AreaModel extends BaseModel{

    public void fetchAreas(String url,HashMap<String, Object> option, DFCallBack dfCallBack){
        DFHttp.getInstance().get(url,this,option,dfCallBack);
    }

}

/*
 * Posts browse-record requests to a caller-given URL through the shared DFHttp client, passing the
 * model itself and leaving reply handling to the callback.
 */
package com.callenix.zuhaowan.ui.collect.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;

/**
 * 浏览记录
 */

public class MyBrowseModel extends BaseModel {

    public void doVistPost(String url, HashMap<String, Object> vistPostBeanHashMap, DFCallBack dfCallBack){
        DFHttp.getInstance().post(url, this,vistPostBeanHashMap,dfCallBack);
    }

}

/*
 * Posts a caller-built parameter map to two endpoints, one for a profile lookup and one for
 * evaluation records. The caller's callback handles the response.
 */
package com.callenix.otherapp.play.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.otherapp.ApiConfig;

import java.util.Map;

public class AudioModel extends BaseModel {
    public void fetchUserProfile(Map<String,Object> map, DFCallBack dfCallBack){
        post(ApiConfig.itemsUrl,map,dfCallBack);
    }

    public void fetchUserRecords(Map<String, Object> map, DFCallBack dfCallBack) {
        post(ApiConfig.evaluationListsUrl,map,dfCallBack);
    }
}

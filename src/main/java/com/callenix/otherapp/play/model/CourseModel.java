/*
 * Fetches the service list with a parameterless GET, and a page of a class listing by posting the
 * caller's parameter map. The caller's callback handles both results.
 */
package com.callenix.otherapp.play.model;

import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.otherapp.ApiConfig;

import java.util.Map;

public class CourseModel extends BaseModel {
    public void fetchCategories(DFCallBack dfCallBack){
        get(ApiConfig.serviceUrl,dfCallBack);
    }

    public void fetchClassPage(Map<String, Object> map, DFCallBack dfCallBack) {
        post(ApiConfig.seekUrl,map,dfCallBack);
    }
}

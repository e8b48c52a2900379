/*
 * Posts the given order map to the supplied URL through the DFHttp singleton and reports back only
 * via the caller's DFCallBack.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class PostListModel extends BaseModel {


    public void postList(Map<String,Object> orderinfo, String url, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, orderinfo, callBack);
    }

}

/*
 * Forwards a detail request as a single POST through DFHttp.getInstance(), with results going to
 * the given callback.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MineDetailModel extends BaseModel {

    public void postDetail(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);

    }
}

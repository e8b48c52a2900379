/*
 * Posts a paged back-free order request to a caller-chosen URL, converting the MapParams builder
 * with build() before handing it to DFHttp.
 */
package com.callenix.zuhaowan.ui.money.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.MapParams;

public class BackFreeOrderPagedModel extends BaseModel {

    public void request(String url, MapParams params, DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params.build(),callBack);
    }
}

/*
 * Posts a money-detail page request to a caller-chosen URL, building the MapParams into parameters
 * before handing off to DFHttp.
 */
package com.callenix.zuhaowan.ui.money.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.MapParams;

public class MoneyDetailPagedModel extends BaseModel {


    public void request(String url,MapParams params,DFCallBack callBack){
        DFHttp.getInstance().post(url,this,params.build(),callBack);
    }
}

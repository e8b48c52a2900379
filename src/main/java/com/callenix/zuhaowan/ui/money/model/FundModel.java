/*
 * Posts fund statistics requests, always to ApiUrls.fundsStatisticsUrl, so callers supply only the
 * parameters and the callback that receives the response.
 */
package com.callenix.zuhaowan.ui.money.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.ApiUrls;

public class FundModel extends BaseModel {

    public void request(MapParams params, DFCallBack callBack){
        DFHttp.getInstance().post(ApiUrls.fundsStatisticsUrl,this,params.build(),callBack);
    }
}

/*
 * Posts funds-statistics requests to the fixed Api.POST_FUNDSSTATISTICS endpoint. Callers supply
 * only the MapParams, which are built right before sending, and the callback.
 */
package com.callenix.zuhaowan.ui.money.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.MapParams;
import com.callenix.zuhaowan.Api;

public class FundManagerModel extends BaseModel {
    public void loadData(MapParams params, DFCallBack callBack) {
        DFHttp.getInstance().post(Api.POST_FUNDSSTATISTICS,FundManagerModel.this,params.build(),callBack);
    }
}

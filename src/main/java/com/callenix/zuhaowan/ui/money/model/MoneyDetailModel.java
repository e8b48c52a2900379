/*
 * Posts to a caller-given URL with the MapParams built at call time, passing along this model and
 * the callback to the shared DFHttp instance.
 */
package com.callenix.zuhaowan.ui.money.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.MapParams;

public class MoneyDetailModel extends BaseModel {
    public void loadData(String url, MapParams params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,MoneyDetailModel.this,params.build(),callBack);
    }
}

/*
 * Posts the order list request through the shared DFHttp instance, building the MapParams into a
 * request map itself rather than taking a ready map.
 */
package com.callenix.zuhaowan.ui.money.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.MapParams;

public class BackFreeOrderListModel extends BaseModel {
    public void loadData(String postBackfreeOrdersList, MapParams requestorderdetaildata, DFCallBack callBack) {
        DFHttp.getInstance().post(postBackfreeOrdersList,BackFreeOrderListModel.this,requestorderdetaildata.build(),callBack);
    }
}

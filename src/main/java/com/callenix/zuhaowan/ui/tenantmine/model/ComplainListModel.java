/*
 * Posts the map to the URL through DFHttp for one complaint page, and it takes the URL before the
 * map, unlike the sibling models.
 */
package com.callenix.zuhaowan.ui.tenantmine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class ComplainListModel extends BaseModel {
    public void loadComplainPage(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }
}

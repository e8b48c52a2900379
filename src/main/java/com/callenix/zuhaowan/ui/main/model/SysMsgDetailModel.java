/*
 * Forwards the detail load and the mark request as POSTs through the DFHttp singleton; both
 * methods do the same thing, so the endpoint depends only on the url given.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class SysMsgDetailModel extends BaseModel {


    public void loadData(Map<String, Object> parmas, String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, this, parmas, callBack);
    }

    public void loadDataMark(Map<String, Object> parmas, String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, this, parmas, callBack);
    }
}

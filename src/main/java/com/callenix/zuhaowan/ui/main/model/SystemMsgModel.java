/*
 * Sends all three system message requests as POSTs through the DFHttp singleton; the methods are
 * identical, so the caller's url alone decides which server action runs.
 */
package com.callenix.zuhaowan.ui.main.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class SystemMsgModel extends BaseModel {

    public void loadData(Map<String, Object> parmas, String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, this, parmas, callBack);
    }
    public void loadDataMore(Map<String, Object> parmas, String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, this, parmas, callBack);
    }
    public void doRemarkAll(Map<String, Object> parmas, String url, DFCallBack callBack) {

        DFHttp.getInstance().post(url, this, parmas, callBack);
    }

}

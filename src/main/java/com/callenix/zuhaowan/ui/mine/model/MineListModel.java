/*
 * Sends list requests as POSTs through DFHttp.getInstance(). postList and postListPage are
 * identical, so the two differ only by the url and params the caller supplies.
 */
package com.callenix.zuhaowan.ui.mine.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class MineListModel extends BaseModel {

    public void postList(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);

    }

    public void postListPage(String url, Map<String, Object> params, DFCallBack callBack) {
        DFHttp.getInstance().post(url,this,params,callBack);
    }

}

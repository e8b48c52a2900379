/*
 * Sends website info submissions and QQ lookups as POSTs of params to the URL via the DFHttp
 * singleton. The model itself is the second argument, and the caller's callback receives the
 * result.
 */
package com.callenix.zuhaowan.ui.commercial.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class WebsiteInfoModel extends BaseModel {
    public void submit(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }

    public void getQQ(Map<String, Object> params, String url, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, params, dfCallBack);
    }
}

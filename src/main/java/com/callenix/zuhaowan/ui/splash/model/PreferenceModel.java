/*
 * Sends a GET request through the shared DFHttp instance, passing this model along with the url,
 * parameters and callback.
 */
package com.callenix.zuhaowan.ui.splash.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.Map;

public class PreferenceModel extends BaseModel {

    /**
     * 公共model层加载服务器数据
     *
     * @param url      　url
     * @param mapParam 　参数
     * @param callBack 　回调函数
     */
    public void loadData(String url,
                         Map<String, Object> mapParam, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, mapParam, callBack);
    }
}

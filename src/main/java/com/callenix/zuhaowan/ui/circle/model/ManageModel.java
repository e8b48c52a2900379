/*
 * Forwards a URL, a parameter map and a callback, with this model as the second argument, to the
 * post method of the DFHttp singleton.
 */
package com.callenix.zuhaowan.ui.circle.model;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseModel;
import com.callenix.library.net.DFCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * Six methods take any Map and share one body. The name picked makes no difference to the
 * request.
 */
public class ManageModel extends BaseModel {
    public void post(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    public void postSecond(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    /**
     * Despite its name, this method does nothing beyond the shared forwarding; any meaning comes
     * from the URL and map the caller supplies.
     */
    public void quitCircle(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    public void postFourth(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    /**
     * Like quitCircle, it builds no URL or parameters of its own.
     */
    public void loadCircleNotice(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    public void postSixth(String url, Map<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

    /**
     * The seventh method, a HashMap overload of post with the same body. A HashMap-typed argument
     * or a bare null literal binds here instead of the Map version, since HashMap is the more
     * specific type.
     */
    public void post(String url, HashMap<String, Object> map, DFCallBack dfCallBack) {
        DFHttp.getInstance().post(url, this, map, dfCallBack);
    }

}

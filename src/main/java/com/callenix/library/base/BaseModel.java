/*
 * Sends HTTP requests through the shared DFHttp instance, passing this model along with each call.
 * onDestroy hands the same object to cannelRequest, so cancellation is tied to this model. The
 * MapParams overloads build the parameter map first, and the multipart post sends the file list
 * under imgParamName.
 */
package com.callenix.library.base;

import com.callenix.library.DFHttp;
import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.MapParams;
import com.callenix.library.utils.L;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * @ClassName BaseModel
 *
 */

public abstract class BaseModel implements IBaseModel {

    public void get(String url, DFCallBack callBack) {
        DFHttp.getInstance().get(url, this, callBack);
    }

    public void get(String url, MapParams params, DFCallBack callBack) {
        // params.build() is called right away, so a null params throws before any request is made.
        DFHttp.getInstance().get(url, this, params.build(), callBack);
    }

    public void post(String url, Map<String, Object> map, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, map, callBack);
    }

    public void post(String url, MapParams params, DFCallBack callBack) {
        // Builds the map and then reuses the Map overload, so both plain posts take one path.
        post(url, params.build(), callBack);
    }

    public void post(String url, MapParams params, String imgParamName, List<File> files, DFCallBack callBack) {
        DFHttp.getInstance().post(url, this, params.build(), imgParamName, files, callBack);
    }

    // 下载文件
    public void downFile(String url, FileCallback callback) {
        DFHttp.getInstance().downFile(url, this, callback);
    }

    @Override
    public void onDestroy() {
        L.e(getClass().getSimpleName() + " M 销毁前清除数据");
        // Passes the same object that every request above passed in.
        DFHttp.getInstance().cannelRequest(this);
    }

}

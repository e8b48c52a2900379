package com.callenix.library.net;

import android.app.Application;

import com.callenix.library.base.ibase.IBaseModel;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * HTTP layer behind the DFHttp facade; OkGoHttp implements it.
 */
public interface IDFHttp {
    void init(Application context);

    void get(String url, IBaseModel tag, DFCallBack callBack);

    void get(String url, IBaseModel tag, Map<String, Object> params, DFCallBack callBack);

    void post(String url, IBaseModel tag, Map<String, Object> params, DFCallBack callBack);

    void post(String url, IBaseModel tag, Map<String, Object> params, String keyFile, List<File> files, DFCallBack callBack);

    void downFile(String url, Object tag, FileCallback callback);

    void clearMemory();

    void cannelRequest(IBaseModel tag);

    void cannelAllRequest();

    void setResponseStatus(IResponseStatus responseStatus);
}

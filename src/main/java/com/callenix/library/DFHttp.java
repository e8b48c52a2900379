/*
 * Forwards GET and POST requests, multipart uploads, file downloads, cancellation and
 * response-status handling to one OkGoHttp, held by a lazily created singleton. Requests carry an
 * IBaseModel tag, so cannelRequest can target the requests of one model while cannelAllRequest and
 * clearMemory act on everything. init(Application) hands the application to the backend, and
 * DFProxyApplication.init calls it once during setup. Each method first lets PatchProxy substitute
 * a result through changeQuickRedirect and returns early when it does.
 */
package com.callenix.library;

import android.app.Application;

import com.callenix.library.base.ibase.IBaseModel;
import com.callenix.library.net.DFCallBack;
import com.callenix.library.net.IDFHttp;
import com.callenix.library.net.IResponseStatus;
import com.callenix.library.net.OkGoHttp;
import com.lzy.okgo.callback.FileCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DFHttp {
    public static ChangeQuickRedirect changeQuickRedirect;

    private DFHttp() {
    }

    /**
     * Static and final, so it is set when DFHttp's own class is initialised, before LazyHolder
     * builds the instance that copies it into mDFHttp.
     */
    private static final IDFHttp DEFAULT_HTTP = new OkGoHttp();
    private IDFHttp mDFHttp = DEFAULT_HTTP;


    public static DFHttp getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 141, new Class[0], DFHttp.class);
        if (result.isSupported) {
            return (DFHttp) result.result;
        }
        // The first access to LazyHolder runs its class initialisation once, and the JVM
        // serialises that step, so concurrent first calls all receive the same DFHttp without
        // explicit locking.
        return LazyHolder.INSTANCE;
    }

    private static final class LazyHolder {
        private static final DFHttp INSTANCE = new DFHttp();
    }

    public void clearMemory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 151, new Class[0], void.class).isSupported) {
            return;
        }
        mDFHttp.clearMemory();
    }

    public void get(String method, IBaseModel tag, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{method, tag, callBack}, this, changeQuickRedirect, false, 143,
                new Class[]{String.class, IBaseModel.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        mDFHttp.get(method, tag, callBack);
    }


    /**
     * The params map is passed through exactly as given, together with the tag that later
     * cancellation matches on.
     */
    public void get(String method, IBaseModel tag, Map<String, Object> params, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{method, tag, params, callBack}, this, changeQuickRedirect, false, 144,
                new Class[]{String.class, IBaseModel.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        mDFHttp.get(method, tag, params, callBack);
    }

    public void init(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 142,
                new Class[]{Application.class}, void.class).isSupported) {
            return;
        }
        mDFHttp.init(application);
    }


    public void post(String method, IBaseModel tag, Map<String, Object> params, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{method, tag, params, callBack}, this, changeQuickRedirect, false, 145,
                new Class[]{String.class, IBaseModel.class, Map.class, DFCallBack.class}, void.class).isSupported) {
            return;
        }
        mDFHttp.post(method, tag, params, callBack);
    }

    /**
     * Multipart variant: nameFile, the list of files and the plain params all go to the backend in
     * one call.
     */
    public void post(String method, IBaseModel tag, Map<String, Object> params, String nameFile, List<File> files, DFCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{method, tag, params, nameFile, files, callBack}, this, changeQuickRedirect, false, 146,
                new Class[]{String.class, IBaseModel.class, Map.class, String.class, List.class, DFCallBack.class},
                void.class).isSupported) {
            return;
        }
        mDFHttp.post(method, tag, params, nameFile, files, callBack);
    }

    /**
     * Takes a plain Object tag rather than an IBaseModel, and the result goes to an OkGo
     * FileCallback instead of a DFCallBack.
     */
    public void downFile(String url, Object tag, FileCallback fileCallback) {
        if (PatchProxy.proxy(new Object[]{url, tag, fileCallback}, this, changeQuickRedirect, false, 147,
                new Class[]{String.class, Object.class, FileCallback.class}, void.class).isSupported) {
            return;
        }
        mDFHttp.downFile(url, tag, fileCallback);
    }

    public void cannelRequest(IBaseModel tag) {
        if (PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 148,
                new Class[]{IBaseModel.class}, void.class).isSupported) {
            return;
        }
        // Cancellation depends only on the tag, so pass the same IBaseModel object that was given
        // to get or post.
        mDFHttp.cannelRequest(tag);
    }

    public void cannelAllRequest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 149, new Class[0], void.class).isSupported) {
            return;
        }
        mDFHttp.cannelAllRequest();
    }

    public void setResponseStatus(IResponseStatus responseStatus) {
        if (PatchProxy.proxy(new Object[]{responseStatus}, this, changeQuickRedirect, false, 150,
                new Class[]{IResponseStatus.class}, void.class).isSupported) {
            return;
        }
        // DFHttp keeps no copy of the status handler; only the backend receives it.
        mDFHttp.setResponseStatus(responseStatus);
    }
}

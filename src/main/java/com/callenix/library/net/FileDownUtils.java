/*
 * Starts an OkGo GET download for a URL under a cancel tag and passes OkGo's download events to
 * the given FileCallback, unless a Robust patch takes the call first.
 */
package com.callenix.library.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.GetRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FileDownUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void fileDown(String url, Object tag, FileCallback fileCallback) {
        if (PatchProxy.proxy(new Object[]{url, tag, fileCallback}, null, changeQuickRedirect, true, 347, new Class[]{String.class, Object.class, FileCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        GetRequest getRequest = OkGo.get(url).tag(tag);
        getRequest.execute(fileCallback);
    }
}

/*
 * Adds an abstract parseResponse that subclasses implement to inspect the raw OkGo Response.
 */
package com.callenix.library.net;

import com.lzy.okgo.model.Response;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class MyDFHeaderCallBack<E> extends MyDFCallBack<E> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract boolean parseResponse(Response response);


}

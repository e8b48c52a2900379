/*
 * Base for DFCallBack implementations that supplies empty start and finish hooks and accepts every
 * response in parseStatus, so subclasses override only what they need.
 */
package com.callenix.library.net;

import com.lzy.okgo.request.base.Request;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class MyDFCallBack<E> implements DFCallBack<E> {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onStart(Request<E, ? extends Request> request) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public boolean parseStatus(BaseResponse<E> baseResponse) {
        return true;
    }

}

package com.callenix.library.net;

import com.lzy.okgo.request.base.Request;

/**
 * Callback of a DFHttp request. E is the result type: OkGoHttp reads it from the callback's
 * generic argument, ResponseCallBack parses the body into it (or into BaseResponse&lt;E&gt; and
 * then hands over only its data) and passes it to onSuccess after parseStatus accepted the
 * response.
 */
public interface DFCallBack<E> {

    /**
     * Called before the request is sent.
     */
    void onStart(Request<E, ? extends Request> request);

    /**
     * Called when the request is over, after onSuccess or onError.
     */
    void onFinish();

    /**
     * Checks the parsed envelope; false stops the delivery, so onSuccess is not called.
     */
    boolean parseStatus(BaseResponse<E> response);

    void onSuccess(E e);

    void onError(ErrorResponese error);
}

package com.callenix.library.net;

import android.content.Context;

/**
 * DFCallBack that hands the data over together with the envelope's message and status, and an
 * error as an Exception with its code. T is read from the subclass's generic argument like any
 * other callback, so onSucceed gets the envelope's data.
 */
public abstract class ResponseListener<T> extends MyDFCallBack<T> {
    protected Context mContext;
    private String message;
    private int status;

    public ResponseListener(Context context) {
        mContext = context;
    }

    public abstract void onSucceed(T result, String msg, int code);

    public abstract void onError(Exception error, int code);

    @Override
    public boolean parseStatus(BaseResponse baseResponse) {
        message = baseResponse.getMessage();
        status = baseResponse.getStatus();
        return true;
    }

    @Override
    public void onSuccess(T t) {
        onSucceed(t, message, status);
    }

    @Override
    public void onError(ErrorResponese error) {
        onError(new Exception(error.getMessage(), error.getThrowable()), error.getCode());
    }
}

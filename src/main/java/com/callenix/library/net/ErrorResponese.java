package com.callenix.library.net;

/**
 * Failure of a DFHttp request: code -1 parse error or network failure, -2 no network, otherwise
 * the HTTP code.
 */
public class ErrorResponese {
    private int code;
    private String msg;
    private Throwable throwable;

    public ErrorResponese(int code, String msg) {
        this(code, msg, null);
    }

    public ErrorResponese(int code, String msg, Throwable throwable) {
        this.code = code;
        this.msg = msg;
        this.throwable = throwable;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public String toString() {
        return "ErrorResponese{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}

// Stand-in for OkGo 3 (com.lzy.okgo), not served by any registry: only the members the app calls.
package com.lzy.okgo.model;

import okhttp3.Call;

/**
 * Result of a request as given to the callbacks: the converted body on success, or the exception
 * on failure, plus the HTTP status of the raw response when there is one.
 */
public final class Response<T> {
    private T body;
    private Throwable exception;
    private boolean isFromCache;
    private okhttp3.Response rawResponse;

    private Response() {
    }

    public static <T> Response<T> success(boolean isFromCache, T body, Call rawCall, okhttp3.Response rawResponse) {
        Response<T> response = new Response<>();
        response.isFromCache = isFromCache;
        response.body = body;
        response.rawResponse = rawResponse;
        return response;
    }

    public static <T> Response<T> error(boolean isFromCache, Call rawCall, okhttp3.Response rawResponse, Throwable exception) {
        Response<T> response = new Response<>();
        response.isFromCache = isFromCache;
        response.rawResponse = rawResponse;
        response.exception = exception;
        return response;
    }

    /** HTTP status code, or -1 when no response was received. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /** HTTP status message, or null when no response was received. */
    public String message() {
        return rawResponse == null ? null : rawResponse.message();
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    public boolean isFromCache() {
        return isFromCache;
    }
}

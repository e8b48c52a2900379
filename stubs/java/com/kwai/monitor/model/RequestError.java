// Stand-in for the Kuaishou ad-monitor SDK (com.kwai.monitor.model.RequestError), not served by
// any registry: a failed request's code (HTTP status, or -1) and message, as HttpPoster makes it.
package com.kwai.monitor.model;

public class RequestError {
    public final int code;
    public final String message;

    public RequestError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "RequestError{code=" + code + ", message=" + message + "}";
    }
}

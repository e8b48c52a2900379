package com.callenix.library.net;

/**
 * App-wide status check that runs on every parsed response before the callback's own
 * parseStatus; false stops the delivery.
 */
public interface IResponseStatus {
    boolean parseStatus(BaseResponse baseResponse);
}

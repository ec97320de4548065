/* Stand-in for xUtils 2 (com.lidroid.xutils), not served by any registry: the failure handed to RequestCallBack.onFailure:
 * the HTTP status message, or the cause when no response arrived. */
package com.lidroid.xutils.exception;

/**
 * This stub has no exception-code constructor or getExceptionCode, both of which the HttpException
 * in xUtils provides.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}

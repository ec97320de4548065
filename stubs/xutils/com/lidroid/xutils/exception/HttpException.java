/* Stand-in for xUtils 2 (com.lidroid.xutils), not served by any registry: the failure handed to RequestCallBack.onFailure;
 * the exception code is the HTTP status, or 0 when no response arrived. */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    private int exceptionCode;

    public HttpException(int exceptionCode, String message) {
        super(message);
        this.exceptionCode = exceptionCode;
    }

    public HttpException(Throwable cause) {
        super(cause);
    }

    public int getExceptionCode() {
        return exceptionCode;
    }
}

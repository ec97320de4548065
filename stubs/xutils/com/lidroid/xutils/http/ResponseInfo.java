/* Stand-in for xUtils 2 (com.lidroid.xutils), not served by any registry: the result of a request handed to RequestCallBack.onSuccess
 * (the body text for send, the written file for a download). */
package com.lidroid.xutils.http;

/**
 * Only the result is carried here; the ResponseInfo in xUtils also carries the status code and
 * other response details.
 */
public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}

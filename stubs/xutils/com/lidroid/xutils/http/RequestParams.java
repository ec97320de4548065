/* Stand-in for xUtils 2 (com.lidroid.xutils), not served by any registry: the body entity and headers of an HttpUtils request. */
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a body entity and added headers are kept here; the RequestParams in xUtils also takes
 * query-string and body parameters.
 */
public class RequestParams {

    private HttpEntity bodyEntity;
    private final List<String[]> headers = new ArrayList<String[]>();

    public void setBodyEntity(HttpEntity bodyEntity) {
        this.bodyEntity = bodyEntity;
    }

    public HttpEntity getBodyEntity() {
        return bodyEntity;
    }

    /** Adds a request header (a header of the same name is kept, not replaced). */
    public void addHeader(String name, String value) {
        headers.add(new String[]{name, value});
    }

    public List<String[]> getHeaders() {
        return headers;
    }
}

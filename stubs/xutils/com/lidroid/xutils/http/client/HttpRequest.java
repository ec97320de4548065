/* Stand-in for xUtils 2 (com.lidroid.xutils), not served by any registry: holder of the request methods HttpUtils.send takes. */
package com.lidroid.xutils.http.client;

public class HttpRequest {

    private HttpRequest() {
    }

    /**
     * Only GET and POST are offered here; xUtils also lists PUT, DELETE and other methods.
     */
    public enum HttpMethod {
        GET, POST
    }
}

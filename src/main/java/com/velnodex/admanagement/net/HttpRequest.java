package com.velnodex.admanagement.net;

import java.util.Map;
import java.util.TreeMap;

/**
 * A GET request of the SDK: the URL, the custom headers, the user agent and the timeout in
 * milliseconds. The headers are copied, so later changes to the caller's map don't reach it.
 */
public final class HttpRequest {
    public final String url;
    public final Map<String, String> headers;
    public final String userAgent;
    public final int timeout;

    public HttpRequest(String url, Map<String, String> headers, String userAgent, int timeout) {
        this.url = url;
        this.headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        if (headers != null) {
            this.headers.putAll(headers);
        }
        this.userAgent = userAgent;
        this.timeout = timeout;
    }
}

package com.bradara.mps.sdk.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Writes request parameters as a URL query string ("a=1&b=2", without the leading "?"), in the
 * map's iteration order. Keys and values are URL-encoded as UTF-8; an entry whose value is null is
 * an unset parameter and is left out.
 */
public final class QueryStringBuilder {

    private static final String ENCODING = "UTF-8";

    private QueryStringBuilder() {
    }

    public static String toQueryString(Map<String, String> parameters) {
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            if (parameter.getValue() == null) {
                continue;
            }
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(parameter.getKey())).append('=').append(encode(parameter.getValue()));
        }
        return query.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, ENCODING);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }
}

package com.velnodex.admanagement.net;

import com.velnodex.admanagement.Constant;

/**
 * The outcome of an {@link HttpRequest}: the URL asked for, the status code, the body and its
 * content type, or the error that kept the request from getting an answer.
 */
public final class HttpResponse {
    public final String url;
    public final int statusCode;
    public final Constant.ResponseErrorCode errorCode;
    private final byte[] body;
    private final String contentType;

    public HttpResponse(String url, int statusCode, byte[] body, String contentType, Constant.ResponseErrorCode errorCode) {
        this.url = url;
        this.statusCode = statusCode;
        this.body = body != null ? body : new byte[0];
        this.contentType = contentType != null ? contentType : "";
        this.errorCode = errorCode;
    }

    /** True when the server answered with a 2xx status. */
    public boolean isSuccessful() {
        return errorCode == Constant.ResponseErrorCode.NONE && statusCode >= 200 && statusCode < 300;
    }

    public byte[] getBody() {
        return body;
    }

    public String getContentType() {
        return contentType;
    }
}

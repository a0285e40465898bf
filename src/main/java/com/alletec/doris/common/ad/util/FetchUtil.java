package com.alletec.doris.common.ad.util;

import okhttp3.OkHttpClient;

/**
 * Fetches ad tracking URLs: one shared HTTP client for every request that a FetchSubscriber makes.
 */
public final class FetchUtil {
    public static final OkHttpClient httpClient = new OkHttpClient();

    private FetchUtil() {
    }

    /** Marks what builds a fetch request from its payload (FetchSubscriber). */
    public interface RequestBuilder {
    }
}

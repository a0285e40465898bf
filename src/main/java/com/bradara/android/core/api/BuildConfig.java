package com.bradara.android.core.api;

import okhttp3.logging.HttpLoggingInterceptor;

public final class BuildConfig {
    /** The release build logs no traffic. */
    public static final HttpLoggingInterceptor.Level OKHTTP3_LOG_LEVEL = HttpLoggingInterceptor.Level.NONE;
}

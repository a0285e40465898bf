package com.bradara.android.core.api

import okhttp3.OkHttpClient

/** Holds the one OkHttpClient that ApiFactory builds for every Retrofit; guarded by okHttpClientAccessLock. */
object OkHttpClientFactory {
    @Volatile
    var okHttpClient: OkHttpClient? = null

    val okHttpClientAccessLock = Any()
}

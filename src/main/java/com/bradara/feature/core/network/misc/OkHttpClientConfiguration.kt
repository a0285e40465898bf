package com.bradara.feature.core.network.misc

import android.content.Context
import android.content.pm.ApplicationInfo
import java.io.File
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

private const val HTTP_CACHE_DIRECTORY = "http_cache"
private const val HTTP_CACHE_SIZE = 10L * 1024 * 1024 // 10 MiB

// One Cache for every client configured here: two Cache objects on one directory would overwrite
// each other's journal.
@Volatile
private var httpCache: Cache? = null
private val httpCacheLock = Any()

private fun sharedCache(context: Context): Cache =
    httpCache ?: synchronized(httpCacheLock) {
        httpCache ?: Cache(File(context.applicationContext.cacheDir, HTTP_CACHE_DIRECTORY), HTTP_CACHE_SIZE)
            .also { httpCache = it }
    }

/**
 * The app's common client setup, as its other OkHttp setups do it: a disk cache in the app's cache
 * folder and, in a debuggable build only, body logging with the Authorization header redacted.
 * The logger is added last, so it sees the headers that the interceptors before it added.
 */
fun OkHttpClient.Builder.configure(context: Context): OkHttpClient.Builder = apply {
    cache(sharedCache(context))
    if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
        addInterceptor(
            HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
                redactHeader("Authorization")
            }
        )
    }
}

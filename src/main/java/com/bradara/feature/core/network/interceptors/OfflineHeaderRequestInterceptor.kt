/*
 * When the device has no connected network, rewrites each request so it asks for a cached response
 * only and accepts one up to 28 days stale. Otherwise the request goes out unchanged.
 */
package com.bradara.feature.core.network.interceptors

import android.content.Context
import android.net.ConnectivityManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class OfflineHeaderRequestInterceptor @Inject constructor(
    @ApplicationContext private val context: Context
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Add Cache-Control Header in case we dont have a network connection
        val applicationContext = context.applicationContext
        if (applicationContext != null) {
            val connectivityManager = applicationContext.applicationContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE
            ) as? ConnectivityManager
            val networkInfo = connectivityManager?.activeNetworkInfo
            // A null activeNetworkInfo also counts as offline, but a missing ConnectivityManager
            // leaves the request untouched.
            if (connectivityManager != null && (networkInfo == null || !networkInfo.isConnected)) {
                val headerBuilder = request.newBuilder()
                headerBuilder.addHeader(
                        HEADER_NAME, HEADER_VALUE
                )
                request = headerBuilder.build()
            }
        }

        return chain.proceed(request)
    }

    companion object {
        private const val HEADER_NAME = "Cache-Control"
        /**
         * max-stale is given in seconds: 28 × 24 × 3600 = 2419200. With only-if-cached, OkHttp
         * answers from its cache or fails with 504 rather than using the network.
         */
        private const val HEADER_VALUE = "public, only-if-cached, max-stale=2419200" // 28 days
    }
}

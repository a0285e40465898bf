/*
 * Adds request headers to OkHttp calls, choosing its behaviour by mode. Mode 0 adds an
 * Authorization header from a string resource and forces cached responses when offline. Mode 1
 * adds only the offline cache header. Any other mode adds an x-api-key header. Every mode then
 * proceeds down the chain with the rebuilt or original request.
 */
package network.interceptors

import android.content.Context
import android.net.ConnectivityManager
import com.bradara.euro2016.R
import com.bradara.feature.core.utils.ConnectionUtils
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    val context: Context?,
    val mode: Int,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        when (this.mode) {
            0 -> {
                val requestBuilder = chain.request().newBuilder()
                // Modes 0 and the default branch use context with !!, so they require a non-null
                // context and throw a NullPointerException without one.
                val clientId = this.context!!.getString(R.string.live_blog_authorization)
                requestBuilder.addHeader("Authorization", clientId)
                if (!ConnectionUtils.isConnected(this.context.applicationContext)) {
                    // only-if-cached stops the network being used, and max-stale 2419200 seconds
                    // (28 days) accepts cached responses that old.
                    requestBuilder.addHeader("Cache-Control", "public, only-if-cached, max-stale=2419200")
                }
                return chain.proceed(requestBuilder.build())
            }
            1 -> {
                var request = chain.request()
                // A null context or a missing ConnectivityManager leaves the request unchanged, so
                // in this mode those cases are treated as online.
                if (this.context != null) {
                    val connectivityManager = this.context.applicationContext.getSystemService("connectivity") as? ConnectivityManager
                    if (connectivityManager != null) {
                        val networkInfo = connectivityManager.activeNetworkInfo
                        // Offline: serve from cache only
                        if (networkInfo == null || !networkInfo.isConnected) {
                            val requestBuilder = request.newBuilder()
                            requestBuilder.addHeader("Cache-Control", "public, only-if-cached, max-stale=2419200")
                            request = requestBuilder.build()
                        }
                    }
                }
                return chain.proceed(request)
            }
            else -> {
                val requestBuilder = chain.request().newBuilder()
                val authHeader = this.context!!.getString(R.string.mobile_api_key)
                requestBuilder.addHeader("x-api-key", authHeader)
                return chain.proceed(requestBuilder.build())
            }
        }
    }
}

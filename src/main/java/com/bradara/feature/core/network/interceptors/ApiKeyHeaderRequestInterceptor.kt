/*
 * Adds the x-api-key header to every request that passes through, taking its value from the
 * mobile_api_key string resource; when that resource is empty, the request is sent as it is.
 */
package com.bradara.feature.core.network.interceptors

import android.content.Context
import android.text.TextUtils
import com.bradara.euro2016.R
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class ApiKeyHeaderRequestInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = if (!TextUtils.isEmpty(context.getString(R.string.mobile_api_key))) {
        val request = chain.request().newBuilder().addHeader(
                HEADER_KEY, context.getString(R.string.mobile_api_key)
        ).build()
        chain.proceed(request)
    } else {
        // An empty key means no header at all rather than a header with an empty value.
        chain.proceed(chain.request())
    }

    companion object {
        private const val HEADER_KEY = "x-api-key"
    }
}

/*
 * Sets the User-Agent header of every request to the injected string, which is bound under the
 * UserAgentHeaderString qualifier.
 */
package com.bradara.feature.core.network.interceptors

import javax.inject.Inject
import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentHeaderRequestInterceptor @Inject constructor(
    @UserAgentHeaderRequestInterceptor.UserAgentHeaderString headerString: String
) : Interceptor {

    @Qualifier
    @Retention(AnnotationRetention.BINARY)
    annotation class UserAgentHeaderString
    private val userAgent: String = headerString

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // Removing the header first leaves exactly one User-Agent with this value; addHeader alone
        // would keep any earlier one beside it.
        builder.removeHeader(HEADER_KEY)
        builder.addHeader(HEADER_KEY, userAgent)
        return chain.proceed(builder.build())
    }

    companion object {
        private const val HEADER_KEY = "User-Agent"
    }
}

/*
 * Rewrites every outgoing OkHttp request before passing it on: the User-Agent becomes what
 * context.getUserAgent returns for the given string, Accept is set to JSON, and Accept-Language
 * follows GhLocale.language.
 */
package com.bradara.hospitality.predictor.core.api

import android.content.Context
import com.bradara.calmetra.core.library.GhLocale
import com.bradara.calmetra.core.library.getUserAgent
import okhttp3.Interceptor

class HeaderInterceptor(
    private val context: Context,
    private val userAgent: String
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        // removeHeader before addHeader leaves a single User-Agent, since addHeader alone would
        // append a second value next to any existing one.
        val request = chain.request().newBuilder()
            .removeHeader("User-Agent")
            .addHeader(
                "User-Agent",
                context.getUserAgent(userAgent)
            )
            .header("Accept", "application/json")
            .header("Accept-Language", GhLocale.language)
            .build()
        return chain.proceed(request)
    }
}

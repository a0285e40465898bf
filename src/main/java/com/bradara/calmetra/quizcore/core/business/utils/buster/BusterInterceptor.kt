package com.bradara.calmetra.quizcore.core.business.utils.buster

import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject

/**
 * Adds the current cache buster of the request's endpoint group as the "buster" query parameter,
 * so a refreshed group gets fresh answers; endpoints outside the groups, and groups not refreshed
 * yet, go out unchanged.
 */
class BusterInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.encodedPath
        val buster = GetEndpointPath.entries.firstOrNull { path.contains(it.path, ignoreCase = true) }
            ?.let { BusterData.getBusterString(it) }
            ?.takeIf { it.isNotEmpty() }
            ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().url(request.url.newBuilder().addQueryParameter("buster", buster).build()).build())
    }
}

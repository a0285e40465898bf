package com.bradara.feature.map.data

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The interceptor that MapRetrofitModule adds to the map's OkHttpClient. The map server's credential
 * and the header that would carry it stand nowhere in the tree, so each request is handed on
 * unchanged.
 */
class AuthInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

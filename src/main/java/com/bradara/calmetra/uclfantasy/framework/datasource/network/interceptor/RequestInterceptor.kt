/*
 * Attaches the stored session cookies and an entity header to every outgoing OkHttp request, then
 * passes the rebuilt request down the chain.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.network.interceptor

import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RequestInterceptor @Inject constructor(
    val dataStoreManager: PreferenceManager
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()

        // runBlocking holds this network thread until the preference flow gives its first cookie
        // set, so the headers are in place before proceed is called.
        runBlocking {
            dataStoreManager.cookies.first()?.also { cookies ->
                if (cookies.isNotEmpty()) {
                    builder.apply {
                        cookies.forEach {
                            // Each stored cookie's name=value pair goes out as its own Cookie
                            // header; a null or empty store adds none.
                            addHeader("Cookie", it.substringBefore(";").trim())
                        }
                    }
                }
            }
        }

        // This header is added to every request, whether or not any cookies were stored.
        builder.addHeader("entity", "YOUR_ENTITY_KEY")

        return chain.proceed(builder.build())
    }
}

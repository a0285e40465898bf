/*
 * Builds the base OkHttpClient from scratch with three header interceptors, HTTP/1.1 as its only
 * protocol and a one-second ping interval.
 */
package com.bradara.feature.uefatv.api.di

import com.bradara.feature.core.network.interceptors.OfflineHeaderRequestInterceptor
import com.bradara.feature.core.network.interceptors.UserAgentHeaderRequestInterceptor
import com.bradara.feature.uefatv.api.data.interceptor.GenericHeaderRequestInterceptor
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class UefaTvApiModule_ProvideOkhttpClientFactory : Factory<OkHttpClient> {

    // Instance provisioning is not supported; only the static provider is available
    override fun get(): OkHttpClient {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideOkhttpClient(
            headerRequestInterceptor: GenericHeaderRequestInterceptor,
            offlineHeaderRequestInterceptor: OfflineHeaderRequestInterceptor,
            userAgentHeaderRequestInterceptor: UserAgentHeaderRequestInterceptor
        ): OkHttpClient {
            val builder = OkHttpClient.Builder()
            // Application interceptors run in the order they were added, so each request passes
            // the generic header, offline header and user agent interceptors in that sequence, and
            // each one sees the previous one's changes.
            builder.addInterceptor(headerRequestInterceptor)
            builder.addInterceptor(offlineHeaderRequestInterceptor)
            builder.addInterceptor(userAgentHeaderRequestInterceptor)
            // A one-element list limits the client to HTTP/1.1, so it never negotiates HTTP/2.
            builder.protocols(Collections.singletonList(Protocol.HTTP_1_1))
            // OkHttp pings only HTTP/2 and web socket connections, so with HTTP/1.1 alone this
            // one-second interval affects web sockets only.
            builder.pingInterval(1, TimeUnit.SECONDS)
            return Preconditions.checkNotNullFromProvides(builder.build())
        }
    }
}

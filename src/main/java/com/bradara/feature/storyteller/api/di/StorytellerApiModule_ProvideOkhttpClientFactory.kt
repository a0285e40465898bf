/*
 * Builds the OkHttpClient for the storyteller API through the companion's provideOkhttpClient. It
 * adds the offline and user-agent header interceptors, limits the client to HTTP/1.1 and sets a
 * one-second ping interval, then builds the client and checks it is not null.
 */
package com.bradara.feature.storyteller.api.di

import com.bradara.feature.core.network.interceptors.OfflineHeaderRequestInterceptor
import com.bradara.feature.core.network.interceptors.UserAgentHeaderRequestInterceptor
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient
import okhttp3.Protocol
import java.util.concurrent.TimeUnit

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class StorytellerApiModule_ProvideOkhttpClientFactory :
    Factory<OkHttpClient> {

    override fun get(): OkHttpClient {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideOkhttpClient(
            offlineHeaderRequestInterceptor: OfflineHeaderRequestInterceptor,
            userAgentHeaderRequestInterceptor: UserAgentHeaderRequestInterceptor
        ): OkHttpClient {
            val builder = OkHttpClient.Builder()

            // Application interceptors run in the order they are added, so this one handles each
            // request before the user-agent interceptor.
            builder.addInterceptor(offlineHeaderRequestInterceptor)

            builder.addInterceptor(userAgentHeaderRequestInterceptor)

            // With only HTTP_1_1 listed, the client never negotiates HTTP/2.
            builder.protocols(listOf(Protocol.HTTP_1_1))

            // OkHttp sends these pings on HTTP/2 and web socket connections, so with HTTP/1.1 only
            // they apply to web sockets.
            builder.pingInterval(
                interval = 1,
                unit = TimeUnit.SECONDS
            )

            val okHttpClient: OkHttpClient = builder.build()
            return Preconditions.checkNotNull<OkHttpClient>(
                okHttpClient,
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}

/*
 * Derives an authenticated OkHttpClient from an injected base client: the static provider copies
 * the base client's settings into a new builder, adds the AuthRequestInterceptor, passes the
 * builder with the Context to configure, and then builds it.
 */
package com.bradara.feature.uefatv.api.di

import android.content.Context
import com.bradara.feature.core.network.misc.configure
import com.bradara.feature.uefatv.api.data.interceptor.AuthRequestInterceptor
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class UefaTvApiModule_ProvideAuthOkHttpClientFactory : Factory<OkHttpClient> {

    // Instance provisioning is not supported; only the static provider is available
    override fun get(): OkHttpClient {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideAuthOkHttpClient(
            context: Context,
            okHttpClient: OkHttpClient,
            authRequestInterceptor: AuthRequestInterceptor
        ): OkHttpClient {
            // newBuilder leaves the injected client unchanged, and the new client shares its
            // connection pool and dispatcher.
            val builder = okHttpClient.newBuilder()
            builder.addInterceptor(authRequestInterceptor)

            // This runs after the interceptor is added and before build, so any change configure
            // makes to the builder is part of the returned client.
            configure(builder, context)
            
            return Preconditions.checkNotNullFromProvides(builder.build())
        }
    }
}

/*
 * Produces an unbuilt Retrofit.Builder over the given OkHttpClient, with the same converter and
 * call adapter setup as the authenticated variant. The component decides which client it receives.
 */
package com.bradara.feature.uefatv.api.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.bradara.feature.core.network.misc.EnumConverterFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class UefaTvApiModule_ProvideRetrofitFactory : Factory<Retrofit.Builder> {

    // Instance provisioning is not supported; only the static provider is available
    override fun get(): Retrofit.Builder {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideRetrofit(
            client: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory
        ): Retrofit.Builder {
            // A fresh builder is made on each call, and callers must still set baseUrl before
            // build.
            val builder = Retrofit.Builder()
            builder.addConverterFactory(moshiConverterFactory)
            // This lets service methods return the library's NetworkResponse wrapper, which
            // carries success, server error and network error cases instead of throwing.
            builder.addCallAdapterFactory(NetworkResponseAdapterFactory())
            builder.addConverterFactory(EnumConverterFactory())
            builder.client(client)
            return builder
        }
    }
}

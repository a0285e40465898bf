/*
 * Produces the Retrofit.Builder for this API. ThemeColors.newRetrofitBuilder creates it from the
 * OkHttpClient and the Moshi converter factory. A NetworkResponseAdapterFactory is then added as
 * call adapter, and the client is set on it. The builder is returned without a base URL; the API
 * factory sets that before building.
 */
package com.bradara.android.core.rest.selritia.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.bradara.calmetra.bracket.core.db.dao.ThemeColors

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class SelriTiaAPIModule_ProvideRetrofitFactory : Factory<Retrofit.Builder> {
    override fun get(): Retrofit.Builder {
        throw NullPointerException()
    }

    public companion object {
        @JvmStatic
        public fun provideRetrofit(
            retrofitBuilder: Retrofit.Builder,
            client: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory
        ): Retrofit.Builder {
            val builder = ThemeColors.newRetrofitBuilder(client, "client", moshiConverterFactory,
                "moshiConverterFactory", moshiConverterFactory)
            // With this call adapter, service methods can return the cnradapter NetworkResponse
            // type, which carries HTTP and network errors as values instead of exceptions.
            builder.addCallAdapterFactory(NetworkResponseAdapterFactory())
            // client() returns the same builder, so the caller gets the configured builder, not a
            // built Retrofit.
            return builder.client(client)
        }
    }
}

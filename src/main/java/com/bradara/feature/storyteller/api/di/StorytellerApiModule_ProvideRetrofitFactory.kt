/*
 * Prepares a Retrofit.Builder on the shared OkHttpClient, with Moshi and enum converters and a
 * call adapter that wraps responses in NetworkResponse. The base URL is left for the content API
 * factory to set.
 */
package com.bradara.feature.storyteller.api.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.bradara.feature.core.network.misc.EnumConverterFactory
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
class StorytellerApiModule_ProvideRetrofitFactory :
    Factory<Retrofit.Builder> {

    override fun get(): Retrofit.Builder {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideRetrofit(
            client: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory
        ): Retrofit.Builder {
            // Retrofit asks converter factories in the order they are added, so Moshi is tried
            // before EnumConverterFactory.
            val retrofit: Retrofit.Builder = Retrofit.Builder()
                .addConverterFactory(moshiConverterFactory)
                .addCallAdapterFactory(NetworkResponseAdapterFactory())
                .addConverterFactory(EnumConverterFactory())
                .client(client)
            // Retrofit's build() fails without a base URL, so callers must call baseUrl on this
            // builder first.
            return retrofit
        }
    }
}

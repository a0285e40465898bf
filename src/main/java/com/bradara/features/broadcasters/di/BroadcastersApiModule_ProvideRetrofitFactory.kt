/*
 * Factory type for the qualified Retrofit.Builder binding. Its static provideRetrofitBuilder
 * starts a builder from the qualified client and the Moshi converter factory, then adds the
 * NetworkResponse call adapter and the client. The builder is returned without a base URL, which
 * the API provider sets for each environment.
 */
package com.bradara.features.broadcasters.di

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
class BroadcastersApiModule_ProvideRetrofitFactory : Factory<Retrofit.Builder> {
    override fun get(): Retrofit.Builder {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideRetrofitBuilder(client: OkHttpClient, moshiConverterFactory: MoshiConverterFactory):
                Retrofit.Builder {
            // Creates the base builder from the client and the converter factory
            val builder = ThemeColors.newRetrofitBuilder(
                client,
                "client",
                moshiConverterFactory,
                "moshiConverterFactory",
                moshiConverterFactory
            )
            // Needed so Retrofit can adapt the interface's suspend functions that return
            // NetworkResponse.
            builder.addCallAdapterFactory(NetworkResponseAdapterFactory())
            builder.client(client)
            return builder
        }
    }
}

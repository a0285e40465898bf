/*
 * Assembles a Retrofit.Builder around the given OkHttpClient with Moshi and enum converters and a
 * NetworkResponse call adapter. It is returned unbuilt so that callers can set the base URL.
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
class UefaTvApiModule_ProvideAuthenticatedRetrofitFactory : Factory<Retrofit.Builder> {

    // Instance provisioning is not supported; only the static provider is available
    override fun get(): Retrofit.Builder {
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun provideAuthenticatedRetrofit(
            client: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory
        ): Retrofit.Builder {
            // No baseUrl is set here, and Retrofit's build throws IllegalStateException until a
            // caller sets one.
            val builder = Retrofit.Builder()
            builder.addConverterFactory(moshiConverterFactory)
            builder.addCallAdapterFactory(NetworkResponseAdapterFactory())
            // Retrofit asks converter factories in the order they were added, so the Moshi factory
            // gets the first chance at each type and this factory only sees types the Moshi
            // factory declines.
            builder.addConverterFactory(EnumConverterFactory())
            builder.client(client)
            return builder
        }
    }
}

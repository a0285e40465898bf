/*
 * Assembles the Retrofit.Builder used by the poll API. It starts from a builder made by
 * ThemeColors.newRetrofitBuilder, then adds an enum converter, the NetworkResponse call adapter
 * and the OkHttp client. The builder is returned unbuilt, so whoever builds it can still choose a
 * base URL.
 */
package com.bradara.feature.pollgames.api.di

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.bradara.feature.core.network.misc.EnumConverterFactory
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
class PollGamesAPIModule_ProvideRetrofitFactory : Factory<Retrofit.Builder> {
    override fun get(): Retrofit.Builder = throw NullPointerException()

    companion object {
        @JvmStatic
        fun createRetrofitBuilder(
            client: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory
        ): Retrofit.Builder {
            val builder = ThemeColors.newRetrofitBuilder(client, "client", moshiConverterFactory, "moshiConverterFactory", moshiConverterFactory)
            // Retrofit consults converter factories in the order they were added, so this one is
            // asked only after the converters already on the builder.
            builder.addConverterFactory(EnumConverterFactory())
            builder.callAdapterFactories().add(NetworkResponseAdapterFactory())
            builder.client(client)
            return builder
        }
    }
}

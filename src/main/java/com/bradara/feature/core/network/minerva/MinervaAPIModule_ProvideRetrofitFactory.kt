/*
 * Factory for the MinervaAPI-qualified Retrofit builder, scoped as Singleton. The static
 * provideRetrofitBuilder sets it up like MinervaAPIModule.provideRetrofit, with the Moshi
 * converter, the network-response call adapter, the enum converter and the given client.
 */
package com.bradara.feature.core.network.minerva

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.bradara.feature.core.network.misc.EnumConverterFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.bradara.feature.core.network.minerva.MinervaAPI")
@DaggerGenerated
public class MinervaAPIModule_ProvideRetrofitFactory:
        Factory<Retrofit. Builder> {

    override fun get(): Retrofit.Builder  = throw NullPointerException()

    public companion object {
        @JvmStatic
        public fun provideRetrofitBuilder(client: OkHttpClient, moshiConverterFactory: MoshiConverterFactory): Retrofit.Builder  {

            // run yields the result of client(client), which is the same builder, so callers still
            // need to add a base URL and call build().
            return Retrofit.Builder().run {
                addConverterFactory(moshiConverterFactory)
                addCallAdapterFactory(NetworkResponseAdapterFactory())
                addConverterFactory(EnumConverterFactory())
                client(client)
            }

        }
    }}

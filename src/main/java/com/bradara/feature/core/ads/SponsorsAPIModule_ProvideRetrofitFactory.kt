/*
 * Assembles the Retrofit.Builder whose type matches what the sponsor API provider takes. It starts
 * from a builder made from the OkHttp client and Moshi converter, adds a network-response call
 * adapter, then sets the client.
 */
package com.bradara.feature.core.ads

import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.bradara.calmetra.bracket.core.db.dao.ThemeColors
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
public object SponsorsAPIModule_ProvideRetrofitFactory : Factory<Retrofit.Builder> {
  @JvmStatic
  public fun provideRetrofitBuilder(client: OkHttpClient, moshiConverterFactory: MoshiConverterFactory): Retrofit.Builder
      {
    val retrofitBuilder: Retrofit.Builder = ThemeColors.newRetrofitBuilder(client, "client",
        moshiConverterFactory, "moshiConverterFactory", moshiConverterFactory)

    // callAdapterFactories() returns the builder's own modifiable list, so this add lets service
    // methods return NetworkResponse results.
    retrofitBuilder.callAdapterFactories().add(NetworkResponseAdapterFactory())

    // Setting the client here makes the builder use this OkHttpClient for its calls, whatever
    // newRetrofitBuilder configured.
    retrofitBuilder.client(client)
    return retrofitBuilder
  }

  override fun get(): Retrofit.Builder = throw NullPointerException()
}

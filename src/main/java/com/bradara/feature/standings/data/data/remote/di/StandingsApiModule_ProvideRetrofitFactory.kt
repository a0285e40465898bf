/*
 * Offers StandingsApiModule.provideRetrofit as a JvmStatic companion function. It assembles a
 * Retrofit.Builder with the Moshi converter, the NetworkResponse call adapter,
 * EnumConverterFactory and the given client. The caller still sets the base URL.
 */
package com.bradara.feature.standings.data.data.remote.di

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
class StandingsApiModule_ProvideRetrofitFactory :
    Factory<Retrofit.Builder> {

  override fun get(): Retrofit.Builder = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideRetrofitBuilder(client: OkHttpClient, moshiConverterFactory: MoshiConverterFactory): Retrofit.Builder {
      // Each call returns a new builder. The parameters are unqualified, so the caller must pass
      // the @StandingsAPI client and converter to match the module.
      return Retrofit.Builder().addConverterFactory(moshiConverterFactory).addCallAdapterFactory(NetworkResponseAdapterFactory()).addConverterFactory(EnumConverterFactory()).client(client)
    }
  }
}

/*
 * Offers StandingsApiModule's OkHttpClient provider as a JvmStatic companion function. Each call
 * builds a new client from the given builder's current settings, so later changes to the builder
 * don't affect clients already built.
 */
package com.bradara.feature.standings.data.data.remote.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class StandingsApiModule_ProvideOkhttpCLientFactory :
    Factory<OkHttpClient> {

  override fun get(): OkHttpClient = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
      return builder.build()
    }
  }
}

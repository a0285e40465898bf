/*
 * Produces the OkHttpClient by building the injected builder, so every setting configured on that
 * builder carries over. The not-null check makes a null result fail at injection.
 */
package com.bradara.feature.draw.api.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DrawAPIModule_ProvideOkhttpCLientFactory : Factory<OkHttpClient> {
  override fun get(): OkHttpClient {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
      val client = builder.build()
      Preconditions.checkNotNullFromProvides(client)
      return client
    }
  }
}

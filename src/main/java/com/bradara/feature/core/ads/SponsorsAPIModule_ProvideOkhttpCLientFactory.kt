/*
 * Provides the OkHttpClient by building the injected OkHttpClient.Builder, so interceptors and
 * timeouts come from that builder's configuration.
 */
package com.bradara.feature.core.ads

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import okhttp3.OkHttpClient

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public object SponsorsAPIModule_ProvideOkhttpCLientFactory : Factory<OkHttpClient> {
  /**
   * Its client has the type that provideRetrofitBuilder takes.
   */
  @JvmStatic
  public fun provideOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
    val client = builder.build()
    Preconditions.b(client)
    return client
  }

  override fun get(): OkHttpClient = throw NullPointerException()
}

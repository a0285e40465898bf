/*
 * Provides Moshi by building the injected Moshi.Builder, so any adapters must already be
 * registered on that builder before provideMoshi runs.
 */
package com.bradara.feature.core.ads

import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public object SponsorsAPIModule_ProvideMoshiFactory : Factory<Moshi> {
  @JvmStatic
  public fun provideMoshi(builder: Moshi.Builder): Moshi = builder.build()

  override fun get(): Moshi = throw NullPointerException()
}

package com.bradara.feature.bracket.api.di

import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class BracketServiceApiModule_ProvideMoshiFactory : Factory<Moshi> {
  // Not used directly; the instance is built through the static provider method.
  override fun get(): Moshi = throw NullPointerException()

  public companion object {
    // The result only has the adapters already registered on the caller's builder, so register
    // them before this call.
    @JvmStatic
    public fun buildMoshi(builder: Moshi.Builder): Moshi = builder.build()
  }
}

/*
 * Turns the injected Moshi builder into the Moshi instance, so any adapters registered on that
 * builder beforehand are part of the built instance.
 */
package com.bradara.feature.draw.api.di

import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class DrawAPIModule_ProvideMoshiFactory : Factory<Moshi> {
  override fun get(): Moshi {
    throw NullPointerException()
  }

  companion object {
    @JvmStatic
    fun provideMoshi(builder: Moshi.Builder): Moshi {
      return builder.build()
    }
  }
}

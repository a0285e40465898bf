/*
 * Offers StandingsApiModule.provideMoshi as a JvmStatic companion function. It builds whatever
 * Moshi.Builder it is given, so any adapters registered on that builder end up in the result.
 */
package com.bradara.feature.standings.data.data.remote.di

import com.squareup.moshi.Moshi
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class StandingsApiModule_ProvideMoshiFactory :
    Factory<Moshi> {

  override fun get(): Moshi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideMoshi(builder: Moshi.Builder): Moshi {
      return builder.build()
    }
  }
}

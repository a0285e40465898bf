package com.bradara.feature.alviro.api.di

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import java.util.Date

/**
 * A [Factory] for a [Moshi] that reads and writes [Date] values as RFC 3339 strings.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public class AlviRoAPIModule_ProvideMoshiFactory : Factory<Moshi> {
  /**
   * Each call builds a new Moshi, so instances are never shared between callers.
   */
  override fun `get`(): Moshi {
    val builder: Moshi.Builder = Moshi.Builder()
    // Moshi has no built-in adapter for Date. Benefit_ValidityJsonAdapter looks one up for "from"
    // and "to", so this registration must stay.
    builder.add(Date::class.java, Rfc3339DateJsonAdapter())
    return builder.build()
  }

  public class InstanceHolder
}

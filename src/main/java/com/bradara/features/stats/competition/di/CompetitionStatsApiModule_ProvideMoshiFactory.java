/*
 * Dagger Factory for the Moshi JSON adapter instance used in competition statistics; consumers
 * obtain it by calling get().
 */
package com.bradara.features.stats.competition.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionStatsApiModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    // Throwing null raises a NullPointerException, so get() never yields a Moshi object.
    throw null;
  }
}

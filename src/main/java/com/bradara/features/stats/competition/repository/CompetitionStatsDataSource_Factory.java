/*
 * Dagger Factory for CompetitionStatsDataSource; the repository layer's dependencies are requested
 * through its get() method.
 */
package com.bradara.features.stats.competition.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionStatsDataSource_Factory implements Factory<CompetitionStatsDataSource> {
  @Override
  public CompetitionStatsDataSource get() {
    // Throwing null raises a NullPointerException, so every call to get() fails without an
    // instance.
    throw null;
  }
}

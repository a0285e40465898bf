/*
 * Dagger Factory for ICompetitionStatsApi; anything injected with that interface gets it through
 * this class's get().
 */
package com.bradara.features.stats.competition.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionStatsApiModule_ProvideCompetitionStatsApiFactory implements Factory<ICompetitionStatsApi> {
  @Override
  public ICompetitionStatsApi get() {
    // Throwing null raises a NullPointerException, so get() always throws and produces nothing.
    throw null;
  }
}

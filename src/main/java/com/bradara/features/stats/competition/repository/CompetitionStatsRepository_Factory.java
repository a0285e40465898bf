/*
 * Dagger Factory for CompetitionStatsRepository; code injected with the repository reaches it
 * through get().
 */
package com.bradara.features.stats.competition.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompetitionStatsRepository_Factory implements Factory<CompetitionStatsRepository> {
  @Override
  public CompetitionStatsRepository get() {
    // Throwing null makes get() always raise a NullPointerException instead of returning a
    // repository.
    throw null;
  }
}

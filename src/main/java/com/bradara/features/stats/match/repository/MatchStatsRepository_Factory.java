/*
 * Dagger Factory for MatchStatsRepository; injected consumers receive the repository through
 * get().
 */
package com.bradara.features.stats.match.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MatchStatsRepository_Factory implements Factory<MatchStatsRepository> {
  @Override
  public MatchStatsRepository get() {
    // Throwing null makes every get() call raise a NullPointerException instead of returning an
    // instance.
    throw null;
  }
}
